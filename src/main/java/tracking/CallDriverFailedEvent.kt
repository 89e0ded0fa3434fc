package tracking

/**
 * The call to the driver through the app could not start.
 */
object CallDriverFailedEvent : TrackingEvent(
    name = "call_driver_failed",
    from = "ride_tracking_call"
)
