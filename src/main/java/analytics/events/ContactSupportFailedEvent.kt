/*
 * Internal singleton event contact_support_failed, tagged from booking_history_details.
 */
package analytics.events

import tracking.TrackingEvent

internal object ContactSupportFailedEvent : TrackingEvent(
    name = "contact_support_failed",
    from = "booking_history_details"
)
