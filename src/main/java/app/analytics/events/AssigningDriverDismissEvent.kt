package app.analytics.events

import tracking.TrackingEvent

/**
 * The assigning-driver screen was shown.
 */
object AssigningDriverDismissEvent : TrackingEvent(
    name = "assigning_driver_viewed",
    viewName = "assigning_driver",
)
