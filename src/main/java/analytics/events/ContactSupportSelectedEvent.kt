/*
 * Internal singleton event contact_support_selected, tagged from booking_history_details.
 */
package analytics.events

import tracking.TrackingEvent

internal object ContactSupportSelectedEvent : TrackingEvent(
    name = "contact_support_selected",
    from = "booking_history_details"
)
