package tracking

/**
 * The user chose to call the driver's phone number.
 */
object CallNumberClickedEvent : TrackingEvent(
    name = "call_number_selected",
    from = "ride_tracking_call"
)
