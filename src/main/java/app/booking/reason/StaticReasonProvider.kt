/*
 * Supplies a fixed list of reasons without loading anything, so callers of ReasonProvider always
 * get an immediate Success.
 */
package app.booking.reason

import app.result.DataResult
import reasons.BookingReason
import reasons.BookingReasonType

class StaticReasonProvider : ReasonProvider {

    override suspend fun getReasons(): DataResult<List<BookingReason>> {
        // Callers receive the reasons in this order, and Failure is never returned.
        return DataResult.Success(
            listOf<BookingReason>(
                BookingReason(BookingReasonType.WAIT_TIME),
                BookingReason(BookingReasonType.CHANGE_OF_PLANS),
                BookingReason(BookingReasonType.CANT_FIND_DRIVER),
                BookingReason(BookingReasonType.OTHER),
            )
        )
    }
}
