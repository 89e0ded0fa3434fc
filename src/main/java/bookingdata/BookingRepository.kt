package bookingdata

import app.result.ActionResult

/**
 * Changes to one of the user's bookings.
 */
interface BookingRepository {
    suspend fun cancelBooking(bookingId: String): ActionResult
}
