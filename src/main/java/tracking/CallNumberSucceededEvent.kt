package tracking

/**
 * The call to the driver's phone number started.
 */
object CallNumberSucceededEvent : TrackingEvent(
    name = "call_number_succeeded",
    from = "ride_tracking_call"
)
