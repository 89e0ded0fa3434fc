/*
 * Internal singleton event log_out_failed, tagged from source user_profile.
 */
package analytics.events

import tracking.TrackingEvent

internal object LogOutFailedEvent : TrackingEvent(
    name = "log_out_failed",
    from = "user_profile"
)
