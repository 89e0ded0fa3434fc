package analytics.events

import cancellation.BookingReason
import tracking.BookingCancelledEvent
import tracking.TrackingEvent

/**
 * Metadata uses the reason's type value and comment, fixed when the event is created.
 */
internal data class HistoryConfirmationCancellationReasonSubmittedEvent(
    val cancellationReason: BookingReason
) : TrackingEvent(
    name = "cancellation_option_submitted",
    from = "booking_history_details",
    metaData = BookingCancelledEvent(cancellationReason.type.value, cancellationReason.comment)
)
