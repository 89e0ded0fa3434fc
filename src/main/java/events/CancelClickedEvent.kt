package events

import tracking.TrackingEvent

/**
 * The user tapped cancel on the driver details of the ride being tracked.
 */
object CancelClickedEvent : TrackingEvent(
    name = "cancel_ride_selected",
    from = "ride_tracking_driver_details"
)
