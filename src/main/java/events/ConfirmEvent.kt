package events

import tracking.TrackingEvent

/**
 * The user confirmed cancelling the ride from its driver details.
 */
object ConfirmEvent : TrackingEvent(
    name = "cancel_ride_confirmed",
    from = "ride_tracking_driver_details"
)
