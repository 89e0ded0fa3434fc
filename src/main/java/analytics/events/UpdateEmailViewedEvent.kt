/*
 * Internal singleton event update_email_viewed, tagged from source user_profile.
 */
package analytics.events

import tracking.TrackingEvent

internal object UpdateEmailViewedEvent : TrackingEvent(
    name = "update_email_viewed",
    from = "user_profile"
)
