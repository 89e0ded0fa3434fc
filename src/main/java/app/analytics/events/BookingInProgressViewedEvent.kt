package app.analytics.events

import tracking.TrackingEvent

/**
 * The booking-in-progress chip was shown on the booking screen.
 */
object BookingInProgressViewedEvent : TrackingEvent(
    name = "booking_in_progress_viewed",
    viewName = "booking",
)
