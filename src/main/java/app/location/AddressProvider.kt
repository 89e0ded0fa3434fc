package app.location

import org.threeten.bp.ZonedDateTime

/** Writes a ride's time for the history list. */
fun interface AddressProvider {
    fun formatTime(time: ZonedDateTime): String
}
