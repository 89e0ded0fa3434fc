package app.delivery

private suspend fun DeliveryOrderViewModelImpl.runPickupAddressSetJob() {
    // The route fetch starts only after the address fetch returns, because the two calls run in
    // sequence.
    fetchAddress()
    fetchRoute()
}
