package events

import tracking.TrackingEvent

/**
 * The user closed the driver details of the ride being tracked.
 */
object CloseEvent : TrackingEvent(
    name = "ride_tracking_closed",
    from = "ride_tracking_driver_details"
)
