package app.confirmation.cancel

import android.app.Application
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.analytics.events.CancellationOptionSubmittedEvent
import analytics.events.CancellationOptionViewedEvent
import reasons.BookingReason
import app.booking.reason.ReasonProvider
import app.presentation.common.trackEventSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CancellationReasonListViewModel(
    application: Application,
    onDismiss: suspend () -> Unit,
    reasonProvider: ReasonProvider,
    private val store: AnalyticsTracker,
) :
    cancellationreason.CancellationReasonListViewModel(
        application,
        reasonProvider,
        onDismiss
    ) {
    /**
     * This override only tracks the chosen reason and cancels no booking itself.
     */
    override suspend fun submitCancellation(reason: BookingReason) {
        store.trackEventSuspend(CancellationOptionSubmittedEvent(reason))
    }

    override fun refresh() {
        // Launched on viewModelScope, so tracking is dropped if the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            store.trackEventSuspend(CancellationOptionViewedEvent)
        }
    }
}
