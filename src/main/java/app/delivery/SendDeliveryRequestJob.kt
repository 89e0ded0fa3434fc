/*
 * Body of the lazy job PrepareAndSendRequestJob launches; it calls requestDelivery.
 */
package app.delivery

internal suspend fun DeliveryOrderViewModelImpl.runSendDeliveryRequestJob() {
    requestDelivery()
}
