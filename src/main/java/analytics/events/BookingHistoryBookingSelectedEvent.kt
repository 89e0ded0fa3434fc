/*
 * Internal singleton event booking_history_booking_selected, tagged from booking_history.
 */
package analytics.events

import tracking.TrackingEvent

internal object BookingHistoryBookingSelectedEvent : TrackingEvent(
    name = "booking_history_booking_selected",
    from = "booking_history"
)
