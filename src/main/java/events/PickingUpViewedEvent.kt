package events

import tracking.TrackingEvent

/**
 * The driver details were shown while the driver drives to the pickup.
 */
object PickingUpViewedEvent : TrackingEvent(
    name = "picking_up_viewed",
    from = "ride_tracking_driver_details"
)
