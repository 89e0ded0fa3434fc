package app.data

/**
 * One kind of the user's bookings (past, cancelled or upcoming), a page at a time from page 0.
 */
interface BookingRepository {
    suspend fun getBookingHistory(page: Int): BookingHistoryResult
}
