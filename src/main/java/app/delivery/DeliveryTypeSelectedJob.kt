package app.delivery

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until fetchDeliveryType returns. Being private, it is callable only within this file.
 */
private suspend fun DeliveryOrderViewModelImpl.runDeliveryTypeSelectedJob() {
    fetchDeliveryType()
}

/** The delivery type sheet saved a type: the form shows it (OnDeliveryTypeSelectedRef launches this). */
class DeliveryTypeSelectedJob(private val viewModel: DeliveryOrderViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runDeliveryTypeSelectedJob()
}
