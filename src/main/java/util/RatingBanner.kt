package util

/**
 * Builds the rating banner of a booking only when there is a booking and it has a date.
 */
fun <B, D, R> resolveRatingBannerOrNull(booking: B?, date: D?, build: (B, D) -> R): R? =
    if (booking != null && date != null) build(booking, date) else null
