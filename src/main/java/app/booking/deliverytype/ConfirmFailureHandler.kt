package app.booking.deliverytype

// Runs when the confirm job completes, whether or not it failed.
class ConfirmFailureHandler(private val viewModel: DeliveryTypeListViewModel) : (Throwable?) -> Unit {
    /**
     * invokeOnCompletion passes null for p1 when the job finished normally.
     */
    override fun invoke(p1: Throwable?) {
        viewModel.onError()
        viewModel.onClose()
    }
}
