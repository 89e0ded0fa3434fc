package app.analytics.events

import tracking.TrackingEvent

/**
 * The destination marker on the booking map was tapped.
 */
object SetDestinationSelectedOnBookingEvent : TrackingEvent(
    name = "set_destination_selected",
    viewName = "booking",
)
