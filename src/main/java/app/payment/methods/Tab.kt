package app.payment.methods

/**
 * The payment method list's view states, as TabsViewModel positions: content shows through
 * isEnabled, an error through isVisible and loading through isLoading.
 */
object Tab {
    const val Content = 0
    const val Error = 1
    const val Loading = 3
}
