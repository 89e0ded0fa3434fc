/*
 * Reads the booking status from a BookingStatusSource and turns it into the booking's notes text,
 * or into a domain failure.
 */
package alravel

import app.error.DomainError

import app.result.DataResult

class GetAlraVelUseCaseImpl(
    private val alraVelRepository: BookingStatusSource
) : GetAlraVelUseCase {
    override suspend fun getNotes(): DataResult<String> {
        // Existing and Found both give the booking's notes, with null notes becoming an empty
        // string; NotFound gives a failure.
        return when (val request = alraVelRepository.getBookingStatus()) {
            is FlightNumberResult.Existing -> DataResult.Success(request.booking.notes.orEmpty())
            is FlightNumberResult.Found -> DataResult.Success(request.booking.notes.orEmpty())
            is FlightNumberResult.NotFound -> DataResult.Failure(DomainError(cause = "Current booking not found"))
        }
    }
}
