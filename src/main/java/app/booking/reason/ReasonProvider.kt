/*
 * Declares a suspending source of booking reasons, returned as a DataResult.
 */
package app.booking.reason

import app.result.DataResult
import reasons.BookingReason

interface ReasonProvider {

    suspend fun getReasons(): DataResult<List<BookingReason>>
}
