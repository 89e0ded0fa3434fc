package maxdate

import app.result.DataResult
import org.threeten.bp.ZonedDateTime

/**
 * The latest date a booking may be made for, which bounds the date picker.
 */
interface MaxDateUseCase {
    suspend fun getMaxDate(): DataResult<ZonedDateTime>
}
