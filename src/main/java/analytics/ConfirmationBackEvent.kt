package analytics

import tracking.TrackingEvent

/**
 * The confirmation screen's back button was tapped.
 */
object ConfirmationBackEvent : TrackingEvent(
    name = "confirmation_back",
    from = "booking_history_details"
)
