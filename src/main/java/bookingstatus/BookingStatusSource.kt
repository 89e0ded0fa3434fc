package bookingstatus

import result.FlightNumberResult

/**
 * Reads the booking currently being put together.
 */
interface BookingStatusSource {
    suspend fun getBookingStatus(): FlightNumberResult

    /** The same booking, as the booking date's saver (SaveBookingDateUseCaseImpl) asks for it. */
    suspend fun fetchFlightNumber(): FlightNumberResult = getBookingStatus()
}
