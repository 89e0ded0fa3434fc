/*
 * Reads the current booking status and returns its waiting type as a DataResult, folding a failed
 * read and a missing waiting type into one Failure with a fixed message.
 */
package app.booking.waitingtype

import app.error.DomainError
import result.FlightNumberResult
import model.WaitingType
import app.result.DataResult
import bookingstatus.BookingStatusSource

internal class GetBookingWaitingTypeUseCaseImpl(
    private val waitingTypeSource: BookingStatusSource
) : GetBookingWaitingTypeUseCase {

    /**
     * The source's error is not passed on, so callers cannot tell which of the two cases happened.
     */
    override suspend fun getWaitingType(): DataResult<WaitingType> {
        // A booking without a waiting type, or none read, becomes a Failure.
        return when (val result = waitingTypeSource.getBookingStatus()) {
            is FlightNumberResult.Success -> result.booking.waitingType
            is FlightNumberResult.Failure -> null
        }?.let { DataResult.Success(it) }
            ?: DataResult.Failure(DomainError("No waiting type available for current booking"))
    }
}
