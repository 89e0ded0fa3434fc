package app.analytics.events

import tracking.TrackingEvent

/**
 * The user went back from the assigning-driver screen.
 */
object AssigningDriverBackEvent : TrackingEvent(
    name = "assigning_driver_back_selected",
    viewName = "assigning_driver",
)
