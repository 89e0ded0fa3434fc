package app.viewmodel

import android.app.Application
import analytics.AnalyticsTracker
import app.analytics.RefreshReasonsEvent
import app.analytics.SelectedReasonEvent
import app.booking.reason.ReasonProvider
import reasons.BookingReason
import app.presentation.common.trackEventSuspend
import app.util.getViewModelScope
import cancellationreason.CancellationReasonListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Analytics-only override: choosing a reason and refreshing both just record events through the
 * injected tracker.
 */
class AssigningDriverCancellationReasonListViewModel(
    application: Application,
    cancelBookingWidget: suspend () -> Unit,
    reasonProvider: ReasonProvider,
    private val bookingSession: AnalyticsTracker,
) : CancellationReasonListViewModel(application, reasonProvider, cancelBookingWidget) {
    override suspend fun submitCancellation(reason: BookingReason) {
        bookingSession.trackEventSuspend(SelectedReasonEvent(reason))
    }

    override fun refresh() {
        // Tracking runs on the IO dispatcher, so refresh returns at once, before the event is
        // recorded.
        getViewModelScope().launch(Dispatchers.IO) {
            bookingSession.trackEventSuspend(RefreshReasonsEvent)
        }
    }
}
