package tracking

/**
 * The user chose to call the driver through the app.
 */
object CallDriverClickedEvent : TrackingEvent(
    name = "call_driver_selected",
    from = "ride_tracking_call"
)
