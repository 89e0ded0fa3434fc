package app.delivery

import kotlinx.coroutines.CoroutineScope

private suspend fun DeliveryOrderViewModelImpl.runPickupAddressSetJob() {
    // The route fetch starts only after the address fetch returns, because the two calls run in
    // sequence.
    fetchAddress()
    fetchRoute()
}

/** The pickup search stored an address: the form shows it (OnPickupAddressSetRef launches this). */
class PickupAddressSetJob(private val viewModel: DeliveryOrderViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runPickupAddressSetJob()
}
