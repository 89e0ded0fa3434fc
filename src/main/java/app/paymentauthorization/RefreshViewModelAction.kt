/*
 * Calls startPolling on the given fragment's view model each time it is invoked.
 */
package app.paymentauthorization

internal class RefreshViewModelAction(private val fragment: PaymentAuthorizationFragment<*>): ()->Unit {
    override fun invoke() {
        PaymentAuthorizationFragment.getViewModel(fragment).startPolling()
    }
}
