package app.booking.progress

import app.result.DataResult
import domain.Booking

/**
 * The user's booking in progress, null when there is none.
 */
fun interface BookingInProgressUseCase {
    suspend operator fun invoke(): DataResult<Booking?>
}
