package app.delivery

/**
 * Suspends until updateScheduleConfig returns. Being private, it is callable only within this
 * file.
 */
private suspend fun DeliveryOrderViewModelImpl.updateScheduleConfigContinuation() {
    updateScheduleConfig()
}
