/*
 * Contract for deciding whether to show a rating prompt and for recording when the user accepts or
 * when the prompt is shown.
 */
package app.rating

import app.result.ActionResult
import app.result.DataResult

interface RatingPromptUseCase {

    suspend fun shouldShowRatingPrompt(currentTripCount: Int): DataResult<Boolean>

    suspend fun markRatingAccepted(): ActionResult

    suspend fun markRatingPromptShown(): ActionResult
}
