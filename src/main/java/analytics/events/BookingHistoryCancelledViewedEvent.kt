/*
 * Internal singleton event booking_history_cancelled_viewed, tagged from booking_history.
 */
package analytics.events

import tracking.TrackingEvent

internal object BookingHistoryCancelledViewedEvent : TrackingEvent(
    name = "booking_history_cancelled_viewed",
    from = "booking_history"
)
