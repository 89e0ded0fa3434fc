package tracking

/**
 * The call to the driver through the app started.
 */
object CallDriverSucceededEvent : TrackingEvent(
    name = "call_driver_succeeded",
    from = "ride_tracking_call"
)
