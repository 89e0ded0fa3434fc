package analytics

import tracking.TrackingEvent

/**
 * The user confirmed cancelling the booking from the confirmation screen.
 */
object ConfirmationConfirmEvent : TrackingEvent(
    name = "confirmation_cancel_confirmed",
    from = "booking_history_details"
)
