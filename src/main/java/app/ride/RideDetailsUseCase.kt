package app.ride

import app.booking.DomainBooking
import app.data.BookingHistoryDataSource
import app.result.DataResult

/** One of the user's bookings, by id, from the server. */
class RideDetailsUseCase(private val source: BookingHistoryDataSource) {
    suspend fun execute(bookingId: String): DataResult<DomainBooking> = source.getBooking(bookingId)
}
