/*
 * A private suspend wrapper that only calls the view model's requestDelivery.
 */
package app.delivery

private suspend fun DeliveryOrderViewModelImpl.requestDeliveryContinuation() {
    requestDelivery()
}
