package app.delivery

import kotlinx.coroutines.CoroutineScope

/**
 * The drop-off search stored an address: the form shows both addresses again and, once both are
 * set, its route section (OnDeliveryAddressSetRef launches this).
 */
class OrderDeliveryAddressSetAction(private val viewModel: DeliveryOrderViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchAddress()
        viewModel.fetchRoute()
    }
}
