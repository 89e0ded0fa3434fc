/*
 * Contract for updating the current booking and then confirming it.
 */
package app.booking.confirm

import model.Booking
import app.result.DataResult

interface UpdateAndConfirmCurrentBooking {

    suspend fun updateAndConfirm(booking: Booking): DataResult<Booking>
}
