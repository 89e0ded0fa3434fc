/*
 * Decides whether to show a store rating prompt from two stored preferences, the trip count and
 * the app's version name. It also writes those preferences when the user accepts or the prompt is
 * shown. Showing the prompt stores the current version name, so a later version with a different
 * name makes the prompt eligible again.
 */
package app.rating

import appinfo.ApplicationInfoRepository
import app.result.ActionResult
import app.result.DataResult
import preferences.AppPreferences

internal class RatingPromptUseCaseImpl(
    private val preferences: AppPreferences,
    private val appInfo: ApplicationInfoRepository
) : RatingPromptUseCase {

    // Shown only if the user has not accepted yet, has more than 3 trips and
    // the prompt was not already shown for the current version.
    override suspend fun shouldShowRatingPrompt(currentTripCount: Int): DataResult<Boolean> {
        // A failed read of the acceptance flag gives Failure(null) with no error, whatever the
        // trip count.
        return when (val userColconHasAccepted = preferences.getBoolean(COLCON_HAS_ACCEPTED_KEY)) {
            is DataResult.Success -> {
                // Any read of the shown-version key that does not succeed drops the version check
                // instead of failing.
                when (val atAnyMomentVersionNamePromptShown = preferences.getString(ATANYOMENT_VERSION_NAME_PROMPT_SHOWN)) {
                    is DataResult.Success -> {
                        // Example: not accepted, 4 trips and a stored version that differs from
                        // the current one give true; 3 trips give false, since the count must be
                        // above 3.
                        DataResult.Success(
                            !userColconHasAccepted.value && currentTripCount > 3 && atAnyMomentVersionNamePromptShown.value != appInfo.getVersionName()
                        )
                    }

                    else -> DataResult.Success(
                        !userColconHasAccepted.value && currentTripCount > 3
                    )
                }
            }

            is DataResult.Failure -> DataResult.Failure(null)
        }
    }

    override suspend fun markRatingAccepted(): ActionResult {
        preferences.putBoolean(COLCON_HAS_ACCEPTED_KEY, true, null)
        return ActionResult.RedirectResultSuccess
    }

    override suspend fun markRatingPromptShown(): ActionResult {
        // The stored name then equals getVersionName(), so shouldShowRatingPrompt returns false
        // until the version name changes.
        preferences.putString(ATANYOMENT_VERSION_NAME_PROMPT_SHOWN, appInfo.getVersionName(), null)
        return ActionResult.RedirectResultSuccess
    }

    private companion object {
        const val COLCON_HAS_ACCEPTED_KEY = "HAS_USER_ACCEPTED_TO_RATE_ON_STORE"
        const val ATANYOMENT_VERSION_NAME_PROMPT_SHOWN =
            "LAST_VERSION_NAME_RATING_PROMPT_SHOWN"
    }
}
