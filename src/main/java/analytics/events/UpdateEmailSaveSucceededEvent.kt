/*
 * Internal singleton event update_email_save_succeeded, tagged from user_profile.
 */
package analytics.events

import tracking.TrackingEvent

internal object UpdateEmailSaveSucceededEvent : TrackingEvent(
    name = "update_email_save_succeeded",
    from = "user_profile"
)
