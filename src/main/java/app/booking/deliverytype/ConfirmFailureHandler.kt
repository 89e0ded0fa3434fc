package app.booking.deliverytype

// Runs when the confirm job completes, whether or not it failed.
class ConfirmFailureHandler(private val viewModel: DeliveryTypeListViewModel) : (Throwable?) -> Unit {
    /**
     * invokeOnCompletion passes a null cause when the job finished normally.
     */
    override fun invoke(cause: Throwable?) {
        viewModel.onConfirmed()
        viewModel.onClose()
    }
}
