package app.analytics.events

import tracking.TrackingEvent

/**
 * The booking was cancelled from the assigning-driver screen.
 */
object AssigningDriverBookingClearedEvent : TrackingEvent(
    name = "assigning_driver_booking_cancelled",
    viewName = "assigning_driver",
)
