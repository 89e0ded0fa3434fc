package app.booking

import app.booking.model.toBookingStatus
import app.booking.submit.CurrentBookingDraft
import app.data.BookingHistoryDataSource
import app.error.DomainError
import app.result.DataResult
import bookingstatus.BookingStatusSource
import domain.Booking
import result.FlightNumberResult

/**
 * The booking the user has placed, as the backend now holds it: each read asks for its status
 * again and keeps it on the booking being followed.
 */
class PlacedBookingSource(
    private val draft: CurrentBookingDraft,
    private val bookings: BookingHistoryDataSource
) : BookingStatusSource, BookingUseCase, BookingStatusUseCase {

    override suspend fun loadBooking(): DataResult<Booking> {
        val current = (draft.getBooking() as? DataResult.Success)?.data
            ?: return DataResult.Failure(DomainError("No booking placed"))
        val id = current.id ?: return DataResult.Failure(DomainError("No booking placed"))
        return when (val result = bookings.getBooking(id)) {
            is DataResult.Success -> current.copy(status = result.data.status.toBookingStatus())
                .also { draft.handle(it) }.let { DataResult.Success(it) }
            is DataResult.Failure -> result
        }
    }

    override suspend fun getBookingStatus(): FlightNumberResult = when (val result = loadBooking()) {
        is DataResult.Success -> FlightNumberResult.Success(result.data)
        is DataResult.Failure -> FlightNumberResult.Failure(result.error ?: DomainError("No booking placed"))
    }

    /** Reads the booking's status again (e.g. once a refused authorization was acknowledged). */
    override suspend fun confirm() {
        loadBooking()
    }
}
