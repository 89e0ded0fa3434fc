package app.net

import org.threeten.bp.ZonedDateTime

/** A ride's date and address written by [formatter]; null when either is missing. */
fun formatDateAndAddress(time: ZonedDateTime?, address: String?, formatter: (ZonedDateTime, String) -> String): String? =
    if (time != null && address != null) formatter(time, address) else null
