/*
 * Internal singleton event update_email_validated_message_displayed, tagged from user_profile.
 */
package analytics.events

import tracking.TrackingEvent

internal object UpdateEmailValidatedMessageDisplayedEvent : TrackingEvent(
    name = "update_email_validated_message_displayed",
    from = "user_profile"
)
