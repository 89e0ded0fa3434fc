package analytics

import tracking.TrackingEvent

/**
 * Add-to-calendar was tapped on the confirmation screen.
 */
object ConfirmationRetryEvent : TrackingEvent(
    name = "confirmation_add_calendar",
    from = "booking_history_details"
)
