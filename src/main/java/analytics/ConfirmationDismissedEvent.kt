package analytics

import tracking.TrackingEvent

/**
 * The booking state came back as a redirect success on the confirmation screen.
 */
object ConfirmationDismissedEvent : TrackingEvent(
    name = "confirmation_dismissed",
    from = "booking_history_details"
)
