/*
 * Suspending MenuViewModel extension that only tracks the change-account analytics event.
 */
package app.menu2

import analytics.events.ChangeAccountSelectedEvent

internal suspend fun MenuViewModel.changeAccount() {
    analyticsTracker.track(ChangeAccountSelectedEvent)
}
