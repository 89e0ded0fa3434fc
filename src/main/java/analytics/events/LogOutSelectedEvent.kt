/*
 * Internal singleton event log_out_selected, tagged from source user_profile.
 */
package analytics.events

import tracking.TrackingEvent

internal object LogOutSelectedEvent : TrackingEvent(
    name = "log_out_selected",
    from = "user_profile"
)
