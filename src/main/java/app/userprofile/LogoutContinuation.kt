/*
 * Runs the logout use case with a null argument and reports the outcome to analytics, tracking
 * success or failure according to the redirect result returned.
 */
package app.userprofile

import analytics.events.LogOutFailedEvent
import analytics.events.LogOutSuccessEvent
import app.result.ActionResult

suspend fun UserProfileViewModel.logout() {
    val result = logoutUseCase.execute(null)
    // Any result other than the two redirect cases tracks nothing.
    when {
        result is ActionResult.RedirectResultSuccess -> {
            analyticsTracker.track(LogOutSuccessEvent)
        }

        result is ActionResult.RedirectResultFailure -> {
            analyticsTracker.track(LogOutFailedEvent)
        }
    }
}
