package app.delivery

/**
 * Suspends until fetchDeliveryType returns. Being private, it is callable only within this file.
 */
private suspend fun DeliveryOrderViewModelImpl.runDeliveryTypeSelectedJob() {
    fetchDeliveryType()
}
