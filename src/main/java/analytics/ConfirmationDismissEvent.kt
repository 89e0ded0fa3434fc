package analytics

import tracking.TrackingEvent

/**
 * The confirmation screen was dismissed.
 */
object ConfirmationDismissEvent : TrackingEvent(
    name = "confirmation_dismiss",
    from = "booking_history_details"
)
