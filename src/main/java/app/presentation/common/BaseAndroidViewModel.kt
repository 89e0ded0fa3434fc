/*
 * Two ways to send an analytics event. One sends on the caller's coroutine. The other launches on
 * the IO dispatcher in viewModelScope, so clearing the view model cancels a send still pending.
 */
package app.presentation.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import tracking.TrackingEvent

suspend fun trackEventSuspend(analyticsTracker: AnalyticsTracker, event: TrackingEvent) {

    analyticsTracker.track(event)
}

fun ViewModel.trackAsync(
    trackAnalyticsEventUseCase: AnalyticsTracker,
    event: TrackingEvent
) {

    this.viewModelScope.launch(Dispatchers.IO) { trackAnalyticsEventUseCase.track(event) }
}
