/*
 * Forwards a suspended invocation to the view model's booking-confirmed callback.
 */
package app.booking.offer

class BookingConfirmedJob(private val viewModel: BookingViewModel) {
    suspend operator fun invoke() {
        viewModel.bookingConfirmedCallback()
    }
}
