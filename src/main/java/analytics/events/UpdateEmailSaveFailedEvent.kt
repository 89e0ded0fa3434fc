/*
 * Internal singleton event update_email_save_failed, tagged from user_profile.
 */
package analytics.events

import tracking.TrackingEvent

internal object UpdateEmailSaveFailedEvent : TrackingEvent(
    name = "update_email_save_failed",
    from = "user_profile"
)
