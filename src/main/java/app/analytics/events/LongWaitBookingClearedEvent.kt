package app.analytics.events

import tracking.TrackingEvent

/**
 * The booking was cancelled from the long-wait prompt.
 */
object LongWaitBookingClearedEvent : TrackingEvent(
    name = "long_wait_booking_cancelled",
    viewName = "long_wait",
)
