package app.analytics.events

import tracking.TrackingEvent

/**
 * The user closed the cancel prompt on the assigning-driver screen.
 */
object AssigningDriverCloseEvent : TrackingEvent(
    name = "assigning_driver_close_selected",
    viewName = "assigning_driver",
)
