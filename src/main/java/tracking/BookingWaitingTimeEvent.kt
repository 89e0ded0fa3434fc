/*
 * Context payload with a booking id and its median waiting time, under the cancellation schema.
 */
package tracking

class BookingWaitingTimeEvent(
    bookingId : String?,
    medianWaitingTime : Int?
) : SchemaEvent(schema = "iglu:com.belronex/booking/jsonschema/1-0-8",
        data = mapOf(
    "booking_id" to bookingId,
    "median_waiting_time" to medianWaitingTime,
))
