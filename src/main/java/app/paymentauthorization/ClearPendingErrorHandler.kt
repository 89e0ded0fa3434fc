/*
 * Clears the view model's statusJob on every call, whether or not a cause is passed.
 */
package app.paymentauthorization

internal class ClearPendingErrorHandler(private val viewModel: PaymentAuthorizationViewModel): (Throwable?)->Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.statusJob = null
    }
}
