package app.booking

import app.result.DataResult
import domain.Booking

/**
 * Loads the booking currently being placed, as the backend now holds it.
 */
interface BookingUseCase {
    suspend fun loadBooking(): DataResult<Booking>
}
