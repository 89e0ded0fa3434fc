package analytics.events

import tracking.TrackingEvent

/**
 * Sent when the user taps an upcoming (pre-booked) ride.
 */
internal object UpcomingBookingSelectedEvent : TrackingEvent(
    name = "upcoming_booking_selected",
    from = "booking_history"
)
