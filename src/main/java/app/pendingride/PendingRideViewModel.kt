package app.pendingride

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.elnovia.ElnoViaViewModel
import app.net.Resource
import app.presentation.common.CloseScreen
import bookingdata.BookingRepository
import bookingstatus.BookingStatusSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The booking is sent and waits to be dispatched: it is polled like every ride status screen, its
 * first read opens the step the ride is at, and [rideEvent] asks the screen to close once the
 * booking is cancelled.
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

    private var stepShown = false

    /** The pending screen waits only for the ride's first read: the step it is at then opens. */
    override fun onBookingLoaded() {
        if (stepShown) return
        stepShown = true
        viewModelScope.launch(Dispatchers.Default) { onRetry() }
    }
}
