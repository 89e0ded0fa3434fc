package analytics.events

import tracking.TrackingEvent

/**
 * Sent each time the past-rides page shows.
 */
internal object BookingHistoryViewedEvent : TrackingEvent(
    name = "booking_history_viewed",
    from = "booking_history"
)
