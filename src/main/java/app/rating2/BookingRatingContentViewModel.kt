/*
 * Immutable UI state holding the ride subtitle and whether to show it.
 */
package app.rating2

data class BookingRatingContentViewModel(override val content: String?, override val isContentVisible: Boolean) : RatingContent
