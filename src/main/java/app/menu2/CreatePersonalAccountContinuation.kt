package app.menu2

import analytics.events.CreatePersonalAccountSelectedEvent
import app.account.AccountType

private suspend fun MenuViewModel.createPersonalAccount() {
    analyticsTracker.track(CreatePersonalAccountSelectedEvent)
    // The event is tracked before login starts; the login result then goes to onLoadResult.
    loginUseCase.login(AccountType.PERSONAL).onLoadResult()
}
