package app.model

import app.error.DomainError
import domain.Booking

/** The current booking ([Success]), none yet, or why it could not be read. */
sealed class FlightNumberResult {
    data class Success(val booking: Booking) : FlightNumberResult()
    object NoCurrentBooking : FlightNumberResult()
    data class Failure(val error: DomainError) : FlightNumberResult()
}
