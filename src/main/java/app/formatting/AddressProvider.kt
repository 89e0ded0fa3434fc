package app.formatting

import org.threeten.bp.ZonedDateTime

/** Writes a ride's date for its receipt. */
fun interface AddressProvider {
    fun format(time: ZonedDateTime): String
}
