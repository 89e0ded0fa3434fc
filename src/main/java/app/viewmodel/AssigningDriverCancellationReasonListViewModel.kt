/*
 * Specialises the shared cancellation-reason list view model. The base class receives the
 * application, the reason provider and the cancel callback, while this subclass supplies what
 * happens on submit and on refresh.
 */
package app.viewmodel

import android.app.Application
import analytics.AnalyticsTracker
import app.analytics.RefreshReasonsEvent
import app.analytics.SelectedReasonEvent
import app.booking.reason.ReasonProvider
import reasons.BookingReason
import reasons.CancellationReasonSender
import app.presentation.common.trackEventSuspend
import app.util.getViewModelScope
import cancellationreason.CancellationReasonListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A chosen reason is recorded through the injected tracker and given to the backend; refreshing
 * records an event.
 */
class AssigningDriverCancellationReasonListViewModel(
    application: Application,
    cancelBookingWidget: suspend () -> Unit,
    reasonProvider: ReasonProvider,
    private val bookingSession: AnalyticsTracker,
    private val reasonSender: CancellationReasonSender,
) : CancellationReasonListViewModel(application, reasonProvider, cancelBookingWidget) {
    /**
     * Tracking is awaited first, so the reason is sent only after the tracking call returns.
     */
    override suspend fun submitCancellation(reason: BookingReason) {
        bookingSession.trackEventSuspend(SelectedReasonEvent(reason))
        reasonSender.send(reason)
    }

    /**
     * Launches on the IO dispatcher in the view-model scope and returns at once. The body only
     * tracks the refresh event, and no reload call appears in this override.
     */
    override fun refresh() {
        getViewModelScope().launch(Dispatchers.IO) {
            bookingSession.trackEventSuspend(RefreshReasonsEvent)
        }
    }
}
