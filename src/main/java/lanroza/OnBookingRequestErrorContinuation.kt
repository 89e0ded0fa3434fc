/*
 * Suspend callback that only forwards to the view model's onConfirmDismiss.
 */
package lanroza

class OnBookingRequestErrorContinuation(private val viewModel: LanroZaViewModelImpl): suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.onConfirmDismiss()
    }
}
