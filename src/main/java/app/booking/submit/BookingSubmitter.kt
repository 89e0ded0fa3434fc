package app.booking.submit

import app.result.ActionResult
import domain.Booking

/**
 * Saves the booking being put together.
 */
fun interface BookingSubmitter {
    suspend operator fun invoke(booking: Booking): ActionResult
}
