package lh

import app.booking.state2.BookingResult

/**
 * Places the booking being put together with its chosen offer, payment method and date.
 */
interface CreateBookingUseCase {
    suspend operator fun invoke(): BookingResult
}
