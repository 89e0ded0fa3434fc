package format

import org.threeten.bp.ZonedDateTime

/**
 * Formats a ride's date for the screens.
 */
fun interface DateFormatter {
    fun getTripFormattedDate(date: ZonedDateTime): String
}
