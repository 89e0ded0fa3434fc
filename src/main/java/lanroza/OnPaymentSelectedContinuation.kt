/*
 * Suspend callback that only asks the view model to refresh its payment method.
 */
package lanroza

class OnPaymentSelectedContinuation(private val viewModel: LanroZaViewModelImpl): suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.refreshPaymentMethod()
    }
}
