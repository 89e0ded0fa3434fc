package app.rating2

/**
 * The caller sets visibility; it is not derived from content.
 */
data class BookingRatingContentViewModel(val content: String?, val isContentVisible: Boolean)
