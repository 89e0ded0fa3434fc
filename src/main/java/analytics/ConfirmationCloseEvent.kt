package analytics

import tracking.TrackingEvent

/**
 * The confirmation screen was closed.
 */
object ConfirmationCloseEvent : TrackingEvent(
    name = "confirmation_close",
    from = "booking_history_details"
)
