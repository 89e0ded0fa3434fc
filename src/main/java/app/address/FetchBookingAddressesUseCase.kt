package app.address

import app.result.DataResult

/**
 * Reads the origin and destination of the booking being put together.
 */
interface FetchBookingAddressesUseCase {
    suspend fun execute(): DataResult<BookingAddresses>
}
