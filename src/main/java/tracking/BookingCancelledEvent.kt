/*
 * Context payload for a cancelled booking, pairing the reason with optional free text.
 */
package tracking

class BookingCancelledEvent(
    cancellationReason: String,
    cancellationText: String?
    ) : SchemaEvent(
    schema = "iglu:com.belronex/booking/jsonschema/1-0-8",
    data = mapOf(
        "cancellation_reason" to cancellationReason,
        "cancellation_text" to cancellationText
    ))
