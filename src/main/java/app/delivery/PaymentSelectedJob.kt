package app.delivery

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until fetchPaymentInfo returns. Being private, it is callable only within this file.
 */
private suspend fun DeliveryOrderViewModelImpl.runPaymentSelectedJob() {
    fetchPaymentInfo()
}

/** A payment method was chosen on the sheet: the form shows it (OnPaymentSelectedRef launches this). */
class PaymentSelectedJob(private val viewModel: DeliveryOrderViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runPaymentSelectedJob()
}
