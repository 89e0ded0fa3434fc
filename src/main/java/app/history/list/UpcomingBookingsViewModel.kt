/*
 * Adapts the shared history list page to upcoming bookings by setting its empty-state icon and
 * text. It turns the selection and refresh hooks into analytics events, each sent from its own
 * coroutine.
 */
package app.history.list

import analytics.AnalyticsTracker

import analytics.events.UpcomingBookingSelectedEvent
import analytics.events.UpcomingBookingsRefreshedEvent
import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.DomainBooking as Booking
import app.data.BookingRepository
import app.location.AddressProvider
import app.location.LocationProvider
import app.location.PlacesProvider
import app.presentation.common.getDrawable
import app.presentation.common.getString2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.m7ride.passengerapp.R

/**
 * Arguments reach the base in a different order, with location and places providers before the
 * address provider; only this class keeps the tracker.
 */
class UpcomingBookingsViewModel(
    application: Application,
    viewModelStringProvider: BookingRepository,
    addressProvider: AddressProvider,
    locationProvider: LocationProvider,
    placesProvider: PlacesProvider,
    onHistoryBookingSelected: (Booking) -> Unit,
    onPreBookingSelected: (Booking) -> Unit,
    dataProvider: suspend (Booking) -> Unit,
    private val tracker: AnalyticsTracker
) : HistoryListPageViewModel(
    application,
    viewModelStringProvider,
    locationProvider,
    placesProvider,
    addressProvider,
    onHistoryBookingSelected,
    onPreBookingSelected,
    dataProvider
)
{
    /**
     * Set at construction, so observers get the icon as soon as they become active.
     */
    override val emptyIconLiveData = MutableLiveData<Drawable>().apply {
        value = getDrawable(R.drawable.ic_calendar)
    }

    override val emptyTextLiveData = MutableLiveData<String>().apply {
        value = getString2(R.string.history_screen_text_upcomingEmpty)
    }

    override fun trackOnItemSelected() {
        // Runs on the view model scope with the IO dispatcher, so tracking happens off the calling
        // thread and stops when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(UpcomingBookingSelectedEvent)
        }
    }

    /**
     * Sends only the refresh event and does not call the base refresh.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(UpcomingBookingsRefreshedEvent)
        }
    }
}
