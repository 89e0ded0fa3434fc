package app.booking.offer

/**
 * On any failure, whatever the throwable, asks the view model to update its fleet options.
 */
class OnOfferFailureHandler(private val viewModel: BookingViewModel) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        viewModel.updateFleetOptions()
    }
}
