/*
 * Forwards a dismiss request to the view model's onFinish and does nothing else.
 */
package app.payments.addmethod

class RequestDismissFunction(
    private val viewModel: AddPaymentMethodViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onFinish()
    }

}
