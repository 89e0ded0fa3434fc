/*
 * Suspend callback that only forwards to the view model's requestBooking.
 */
package lanroza

class SendBookingRequestContinuation(private val viewModel: LanroZaViewModelImpl): suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.requestBooking()
    }
}
