package app.booking

import app.model.FlightNumberResult

/** The booking being put together, which the flight number is saved on. */
interface BookingStatusSource {
    suspend fun getCurrentBooking(): FlightNumberResult
}
