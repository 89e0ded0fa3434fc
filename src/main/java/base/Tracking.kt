package base

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.TrackingEvent

/** Tracking from view models: in the caller's coroutine, or launched in the view model's scope. */
object Tracking {
    suspend fun track(tracker: AnalyticsTracker, event: TrackingEvent) = tracker.track(event)

    fun launchTrack(viewModel: ViewModel, tracker: AnalyticsTracker, event: TrackingEvent) {
        viewModel.viewModelScope.launch(Dispatchers.IO) { tracker.track(event) }
    }
}
