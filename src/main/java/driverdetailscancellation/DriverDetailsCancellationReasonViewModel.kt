package driverdetailscancellation

import android.app.Application
import analytics.AnalyticsTracker
import app.analytics.CancellationReasonsViewedEvent
import app.analytics.SelectedReasonEvent
import reasons.BookingReason
import reasons.CancellationReasonSender
import app.booking.reason.ReasonProvider
import app.presentation.common.trackEventSuspend
import app.util.getViewModelScope
import cancellationreason.CancellationReasonListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Cancellation reasons while driver is on the way: a chosen reason is recorded through the
 * injected tracker and given to the backend; showing the list records an event.
 */
class DriverDetailsCancellationReasonViewModel(
    application: Application,
    onDismiss: suspend () -> Unit,
    reasonProvider: ReasonProvider,
    private val tracker: AnalyticsTracker,
    private val reasonSender: CancellationReasonSender,
) : CancellationReasonListViewModel(application, reasonProvider, onDismiss) {
    override suspend fun submitCancellation(reason: BookingReason) {
        tracker.trackEventSuspend(SelectedReasonEvent(reason, SCREEN))
        reasonSender.send(reason)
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
