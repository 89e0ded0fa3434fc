package booking2

import app.data.BookingHistoryResult
import app.data.BookingRepository
import app.model.BookingSummary
import app.recents.RecentAddress
import app.result.DataResult

/**
 * The user's recent addresses: the destinations of their latest past rides (GET v1/bookings/me
 * with status past), newest first, each address once, at most [bookingId] of them (the summary
 * passes its count through this argument; null means [DEFAULT_COUNT]).
 */
class RecentAddressesLoader(private val pastBookings: BookingRepository) : BookingLoader {

    override suspend fun load(bookingId: Int?): DataResult<BookingSummary> =
        when (val result = pastBookings.getBookingHistory(0)) {
            is BookingHistoryResult.Success -> DataResult.Success(
                BookingSummary(
                    result.bookings
                        .mapNotNull { booking -> booking.dropoff?.let { RecentAddress(booking.id ?: it.description.orEmpty(), it) } }
                        .distinctBy { it.address?.description }
                        .take(bookingId ?: DEFAULT_COUNT)
                )
            )
            is BookingHistoryResult.Failure -> DataResult.Failure(result.error)
        }

    private companion object {
        const val DEFAULT_COUNT = 5
    }
}
