/*
 * Base for app-rating prompt view models. Subclasses handle the three dialog outcomes, and the
 * dialog fragment calls the repository and pre-submit action directly.
 */
package app.rating2

import android.app.Application
import app.presentation.common.TabsViewModel
import app.rating.RatingPromptUseCase

abstract class PlayStoreRatingViewModel(
    application: Application,
    val repository: RatingPromptUseCase,
    val preSubmitAction: suspend () -> Unit
) : TabsViewModel(application) {
    abstract fun onPositiveActionSelected()
    abstract fun onNegativeActionSelected()
    abstract fun onDismissed()
}
