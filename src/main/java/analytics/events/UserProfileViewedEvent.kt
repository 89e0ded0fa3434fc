/*
 * Internal singleton event user_profile_viewed, tagged from source user_profile.
 */
package analytics.events

import tracking.TrackingEvent

internal object UserProfileViewedEvent : TrackingEvent(
    name = "user_profile_viewed",
    from = "user_profile"
)
