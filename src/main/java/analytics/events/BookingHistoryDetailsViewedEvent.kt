/*
 * Internal singleton event booking_history_details_viewed, tagged from booking_history_details.
 */
package analytics.events

import tracking.TrackingEvent

internal object BookingHistoryDetailsViewedEvent : TrackingEvent(
    name = "booking_history_details_viewed",
    from = "booking_history_details"
)
