package events

import tracking.TrackingEvent

/**
 * The ride being tracked ended by cancellation; the ride tracking screen closes and the home
 * screen (with its side menu) shows again.
 */
object DrawerOpenAction : TrackingEvent(
    name = "ride_cancelled",
    from = "ride_tracking"
)
