package app.data

import app.result.ActionResult

/**
 * Stores the user's rating of a ride (stars and an optional comment); answers
 * RedirectResultSuccess or RedirectResultFailure.
 */
interface RatingRepository {
    suspend fun storeRating(bookingId: String, rating: Float, comment: String?): ActionResult
}
