/*
 * Internal singleton event update_email_save_selected, tagged from user_profile.
 */
package analytics.events

import tracking.TrackingEvent

internal object UpdateEmailSaveSelectedEvent : TrackingEvent(
    name = "update_email_save_selected",
    from = "user_profile"
)
