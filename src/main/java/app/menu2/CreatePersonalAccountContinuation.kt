/*
 * Tracks the event, then runs a PERSONAL login without params and forwards its result to
 * onLoadResult.
 */
package app.menu2

import analytics.events.CreatePersonalAccountSelectedEvent
import app.account.AccountType

internal suspend fun MenuViewModel.createPersonalAccount() {
    analyticsTracker.track(CreatePersonalAccountSelectedEvent)
    onLoadResult(loginUseCase.login(AccountType.PERSONAL))
}
