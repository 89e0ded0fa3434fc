package events

import tracking.TrackingEvent

/**
 * The user picked a tip while the ride is under way.
 */
object TipDroppingOffEvent : TrackingEvent(
    name = "tip_selected_dropping_off",
    from = "ride_tracking_driver_details"
)
