package rating

import domain.Booking

/**
 * Opens the rating of a finished ride.
 */
fun interface RateBookingUseCase {
    suspend operator fun invoke(booking: Booking)
}
