package alravel

import domain.Booking

/** The booking being put together, as the driver notes read it. */
interface BookingStatusSource {
    suspend fun getBookingStatus(): FlightNumberResult
}

/** The booking: one the backend holds already ([Existing]), the one being put together ([Found]), or none. */
sealed class FlightNumberResult {
    data class Existing(val booking: Booking) : FlightNumberResult()
    data class Found(val booking: Booking) : FlightNumberResult()
    object NotFound : FlightNumberResult()
}
