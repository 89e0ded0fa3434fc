package app.data

import app.booking.DomainBooking
import app.error.DomainError

sealed class BookingHistoryResult {
    /** [hasMore]: the server offers a next page. */
    data class Success(val bookings: List<DomainBooking>, val hasMore: Boolean) : BookingHistoryResult()

    data class Failure(val error: DomainError) : BookingHistoryResult()
}
