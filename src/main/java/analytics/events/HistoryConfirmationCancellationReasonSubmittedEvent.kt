package analytics.events

import reasons.BookingReason
import tracking.BookingCancelledEvent
import tracking.TrackingEvent

/**
 * Its booking context holds the reason's type and typed text, fixed when the event is created.
 */
internal data class HistoryConfirmationCancellationReasonSubmittedEvent(
    val cancellationReason: BookingReason
) : TrackingEvent(
    name = "cancellation_option_submitted",
    from = "booking_history_details",
    context = BookingCancelledEvent(cancellationReason.type.name, cancellationReason.text)
)
