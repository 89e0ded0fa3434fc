package app.booking.form

import app.booking.state2.BookingState

/**
 * Sends the delivery form as a booking request and reports the booking's resulting state.
 */
interface FormLoader {
    suspend fun execute(): BookingState
}
