package result

import app.error.DomainError
import domain.Booking

/**
 * The current booking as its source holds it, or why it could not be read.
 */
sealed class FlightNumberResult {
    data class Success(val booking: Booking) : FlightNumberResult()
    data class Failure(val error: DomainError) : FlightNumberResult()
}
