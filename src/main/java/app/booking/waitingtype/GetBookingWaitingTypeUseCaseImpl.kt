package app.booking.waitingtype

import app.error.DomainError
import flight.FlightNumberResult
import model.WaitingType
import app.result.DataResult
import source.BookingStatusSource

internal class GetBookingWaitingTypeUseCaseImpl(
    private val waitingTypeSource: BookingStatusSource
) : GetBookingWaitingTypeUseCase {

    override suspend fun getWaitingType(): DataResult<WaitingType> {
        // Found and Cached are treated alike; any null from this when, including NotFound, becomes
        // a Failure.
        return when (val result = waitingTypeSource.getFlightNumberResult()) {
            is FlightNumberResult.Found -> result.booking.waitingType
            is FlightNumberResult.Cached -> result.booking.waitingType
            is FlightNumberResult.NotFound -> null
        }?.let { DataResult.Success(it) }
            ?: DataResult.Failure(DomainError("No waiting type available for current booking"))
    }
}
