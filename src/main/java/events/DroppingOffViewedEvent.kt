package events

import tracking.TrackingEvent

/**
 * The driver details were shown while the ride is under way.
 */
object DroppingOffViewedEvent : TrackingEvent(
    name = "dropping_off_viewed",
    from = "ride_tracking_driver_details"
)
