package session

import app.result.DataResult
import org.threeten.bp.ZonedDateTime

/**
 * Reads the date stored for the booking being placed; a Failure means none has been chosen yet.
 */
interface SessionStore {
    suspend fun getBookingDate(): DataResult<ZonedDateTime>
}
