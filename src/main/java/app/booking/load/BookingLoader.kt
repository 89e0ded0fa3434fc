package app.booking.load

import app.booking.loading.BookingLoadResult

/**
 * Loads the user's current booking.
 */
fun interface BookingLoader {
    suspend operator fun invoke(): BookingLoadResult
}
