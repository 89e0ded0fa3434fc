package analytics.events

import tracking.TrackingEvent

/**
 * Sent each time the upcoming rides page shows.
 */
internal object UpcomingBookingsRefreshedEvent : TrackingEvent(
    name = "upcoming_bookings_refreshed",
    from = "booking_history"
)
