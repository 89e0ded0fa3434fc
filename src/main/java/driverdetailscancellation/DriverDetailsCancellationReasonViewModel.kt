package driverdetailscancellation

import android.app.Application
import analytics.AnalyticsTracker
import app.analytics.CancellationReasonsViewedEvent
import app.analytics.SelectedReasonEvent
import reasons.BookingReason
import app.booking.reason.ReasonProvider
import app.presentation.common.trackEventSuspend
import app.util.getViewModelScope
import cancellationreason.CancellationReasonListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Cancellation reasons while driver is on the way: choosing a reason and showing the list only record events
 * through the injected tracker.
 */
class DriverDetailsCancellationReasonViewModel(
    application: Application,
    onDismiss: suspend () -> Unit,
    reasonProvider: ReasonProvider,
    private val tracker: AnalyticsTracker,
) : CancellationReasonListViewModel(application, reasonProvider, onDismiss) {
    override suspend fun submitCancellation(reason: BookingReason) {
        tracker.trackEventSuspend(SelectedReasonEvent(reason, SCREEN))
    }

    override fun refresh() {
        getViewModelScope().launch(Dispatchers.IO) {
            tracker.trackEventSuspend(CancellationReasonsViewedEvent(SCREEN))
        }
    }

    private companion object {
        const val SCREEN = "driver_details"
    }
}
