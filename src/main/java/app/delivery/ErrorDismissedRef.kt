/*
 * A no-argument callback that calls the view model's onErrorDismissed.
 */
package app.delivery

internal class ErrorDismissedRef(private val viewModel: DeliveryOrderViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.onErrorDismissed()
    }
}
