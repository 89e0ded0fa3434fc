package app.analytics.events

import tracking.TrackingEvent

/**
 * The user confirmed cancelling on the assigning-driver screen.
 */
object AssigningDriverConfirmEvent : TrackingEvent(
    name = "assigning_driver_cancel_confirmed",
    viewName = "assigning_driver",
)
