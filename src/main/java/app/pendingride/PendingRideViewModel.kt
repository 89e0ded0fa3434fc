package app.pendingride

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.elnovia.ElnoViaViewModel
import app.net.Resource
import app.presentation.common.CloseScreen
import bookingdata.BookingRepository
import bookingstatus.BookingStatusSource

/**
 * The booking is sent and waits to be dispatched: it is polled like every ride status screen, and
 * [rideEvent] asks the screen to close once the booking is cancelled.
 */
class PendingRideViewModel(
    application: Application,
    bookingFetcher: BookingStatusSource,
    spareFetcher: BookingStatusSource,
    bookingRepository: BookingRepository,
    tracker: AnalyticsTracker,
    onCancelled: suspend () -> Unit,
    onDismiss: suspend () -> Unit,
    onRetry: suspend () -> Unit
) : ElnoViaViewModel(
    application,
    bookingFetcher,
    spareFetcher,
    bookingRepository,
    tracker,
    onCancelled,
    onDismiss,
    onRetry
) {

    val rideEvent: MutableLiveData<Resource<CloseScreen>> = MutableLiveData()

    override fun onBookingCleared() {
        rideEvent.postValue(Resource(CloseScreen))
    }
}
