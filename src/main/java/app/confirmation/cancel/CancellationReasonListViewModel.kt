/*
 * Adds analytics to the shared cancellation-reason list: viewing the list and submitting a reason
 * are each tracked, and a submitted reason is also forwarded when a sender is present. The
 * application, reason provider and dismiss callback pass to the base class unchanged.
 */
package app.confirmation.cancel

import android.app.Application
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.analytics.events.CancellationOptionSubmittedEvent
import analytics.events.CancellationOptionViewedEvent
import reasons.BookingReason
import reasons.CancellationReasonSender
import app.booking.reason.ReasonProvider
import app.presentation.common.trackEventSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CancellationReasonListViewModel(
    application: Application,
    onDismiss: suspend () -> Unit,
    reasonProvider: ReasonProvider,
    private val store: AnalyticsTracker,
    private val reasonSender: CancellationReasonSender?,
) :
    cancellationreason.CancellationReasonListViewModel(
        application,
        reasonProvider,
        onDismiss
    ) {
    /**
     * This override tracks the chosen reason and gives it to the backend when a sender is given; the
     * booking was cancelled before.
     */
    override suspend fun submitCancellation(reason: BookingReason) {
        // Tracking is awaited before sending, so the submitted event is already recorded if
        // sending then fails.
        store.trackEventSuspend(CancellationOptionSubmittedEvent(reason))
        reasonSender?.send(reason)
    }

    override fun refresh() {
        // Only records the viewed event, off the main thread; the base refresh is not called.
        viewModelScope.launch(Dispatchers.Default) {
            store.trackEventSuspend(CancellationOptionViewedEvent)
        }
    }
}
