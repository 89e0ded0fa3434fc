package app.delivery

/**
 * Suspends until fetchPaymentInfo returns. Being private, it is callable only within this file.
 */
private suspend fun DeliveryOrderViewModelImpl.runPaymentSelectedJob() {
    fetchPaymentInfo()
}
