package app.rating

import results.ActionResult
import results.DataResult

interface RatingPromptUseCase {

    /**
     * Success(true) means the prompt should be shown for this trip count.
     */
    suspend fun shouldShowRatingPrompt(currentTripCount: Int): DataResult<Boolean>

    suspend fun markRatingAccepted(): ActionResult

    suspend fun markRatingPromptShown(): ActionResult
}
