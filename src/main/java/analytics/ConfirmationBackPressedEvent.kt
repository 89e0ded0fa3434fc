package analytics

import tracking.TrackingEvent

/**
 * The system back was pressed on the confirmation screen.
 */
object ConfirmationBackPressedEvent : TrackingEvent(
    name = "confirmation_back_pressed",
    from = "booking_history_details"
)
