package app.analytics

import reasons.BookingReason
import tracking.BookingCancelledEvent
import tracking.TrackingEvent

/**
 * A cancellation reason was submitted on a ride tracking screen ([screen]); the reason's type and
 * typed text go in the booking schema.
 */
data class SelectedReasonEvent(val reason: BookingReason, val screen: String = "assigning_driver") : TrackingEvent(
    name = "cancellation_option_submitted",
    from = screen,
    context = BookingCancelledEvent(reason.type.name, reason.text)
)
