/*
 * Like RefreshViewModelAction, calls startPolling on the fragment's view model whenever invoked.
 */
package app.paymentauthorization

internal class RetryRefreshAction(private val fragment: PaymentAuthorizationFragment<*>): ()->Unit {
    override fun invoke() {
        PaymentAuthorizationFragment.getViewModel(fragment).startPolling()
    }
}
