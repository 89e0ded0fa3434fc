/*
 * Records a logout-selected analytics event and does nothing more.
 */
package app.userprofile

import analytics.events.LogOutSelectedEvent

suspend fun UserProfileViewModel.onLogoutButtonClick() {
    analyticsTracker.track(LogOutSelectedEvent)
}
