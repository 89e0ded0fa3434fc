package app.payment.methods

/**
 * The list's states as TabsViewModel.selectTab positions: content shows as isEnabled, loading as
 * isLoading.
 */
object Tab {
    const val Content = 0
    const val Loading = 3
}
