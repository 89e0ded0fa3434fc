/*
 * Internal singleton event contact_support_succeeded, tagged from booking_history_details.
 */
package analytics.events

import tracking.TrackingEvent

internal object ContactSupportSucceededEvent : TrackingEvent(
    name = "contact_support_succeeded",
    from = "booking_history_details"
)
