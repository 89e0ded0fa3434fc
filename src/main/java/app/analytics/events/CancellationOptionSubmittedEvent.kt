package app.analytics.events

import reasons.BookingReason
import tracking.BookingCancelledEvent
import tracking.TrackingEvent

/**
 * A cancellation reason was submitted on the pre-booking confirmation; the reason's type and
 * typed text go in the booking schema.
 */
data class CancellationOptionSubmittedEvent(val reason: BookingReason) : TrackingEvent(
    name = "cancellation_option_submitted",
    from = "prebooking_confirmation",
    context = BookingCancelledEvent(reason.type.name, reason.text)
)
