package bookingstatus

import result.FlightNumberResult

/**
 * Reads the booking currently being put together.
 */
interface BookingStatusSource {
    suspend fun getBookingStatus(): FlightNumberResult
}
