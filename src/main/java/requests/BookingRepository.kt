package requests

import app.result.ActionResult
import domain.Booking

/**
 * Where a booking request is submitted.
 */
interface BookingRepository {
    suspend fun submit(booking: Booking): ActionResult
}
