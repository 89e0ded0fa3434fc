package tracking

/**
 * The call to the driver's phone number could not start (or there was no number).
 */
object CallNumberFailedEvent : TrackingEvent(
    name = "call_number_failed",
    from = "ride_tracking_call"
)
