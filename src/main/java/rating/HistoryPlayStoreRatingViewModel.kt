package rating

import analytics.AnalyticsTracker
import analytics.events.AppRatingPromptNoSelectedEvent
import analytics.events.AppRatingPromptRequestedEvent
import analytics.events.AppRatingPromptYesSelectedEvent
import android.app.Application
import app.rating.RatingPromptUseCase
import app.rating2.PlayStoreRatingViewModel
import base.Tracking

/**
 * The prompt to rate the app in the store, after a high rating (history or booking screen): "yes" runs
 * [preSubmitAction] (the store opens), "no" closes it; each choice is tracked.
 */
class HistoryPlayStoreRatingViewModel(
    application: Application,
    repository: RatingPromptUseCase,
    preSubmitAction: suspend () -> Unit,
    private val tracker: AnalyticsTracker
) : PlayStoreRatingViewModel(application, repository, preSubmitAction) {

    init {
        Tracking.launchTrack(this, tracker, AppRatingPromptRequestedEvent)
    }

    override fun onPositiveActionSelected() = Tracking.launchTrack(this, tracker, AppRatingPromptYesSelectedEvent)

    override fun onNegativeActionSelected() = Tracking.launchTrack(this, tracker, AppRatingPromptNoSelectedEvent)

    /** The dialog's destination leaves the back stack with the dialog; nothing else follows. */
    override fun onDismissed() = Unit
}
