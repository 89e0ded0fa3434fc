package app.booking.repository

import app.result.DataResult
import domain.Booking

/** The booking being placed on the booking screen, as the booking coordinator reads and clears it. */
interface BookingRepository {
    suspend fun getBooking(): DataResult<Booking>
    suspend fun clear()
}
