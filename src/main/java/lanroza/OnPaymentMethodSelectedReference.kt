/*
 * Clears the stored payment method, then hands control to the view model's onCancel.
 */
package lanroza

class OnPaymentMethodSelectedReference(private val viewModel: LanroZaViewModelImpl): () -> Unit {
    override fun invoke() {
        viewModel.paymentMethod = null
        viewModel.onCancel()
    }
}
