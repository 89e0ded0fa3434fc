/*
 * Declares suspending loading of a booking summary by an optional id.
 */
package booking2

import app.model.BookingSummary
import app.result.DataResult

interface BookingLoader {
    suspend fun load(bookingId: Int?): DataResult<BookingSummary>
}
