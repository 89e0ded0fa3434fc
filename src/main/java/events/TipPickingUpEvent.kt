package events

import tracking.TrackingEvent

/**
 * The user picked a tip while the driver drives to the pickup.
 */
object TipPickingUpEvent : TrackingEvent(
    name = "tip_selected_picking_up",
    from = "ride_tracking_driver_details"
)
