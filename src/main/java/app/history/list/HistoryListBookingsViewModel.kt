/*
 * Supplies the booking history tab's view model. It reuses the shared paging and item mapping from
 * HistoryListPageViewModel and forwards the host's selection and action callbacks. It adds this
 * tab's empty-state icon and text, plus two analytics events.
 */
package app.history.list

import analytics.AnalyticsTracker
import analytics.events.BookingHistoryBookingSelectedEvent
import analytics.events.BookingHistoryViewedEvent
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
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryListBookingsViewModel(
    application: Application,
    bookingRepository: BookingRepository,
    dateFormatter: AddressProvider,
    distanceFormatter: LocationProvider,
    addressFormatter: PlacesProvider,
    onHistoryBookingSelected: (Booking) -> Unit,
    onPreBookingSelected: (Booking) -> Unit,
    onBookingItemAction: suspend (Booking) -> Unit,
    private val tracker: AnalyticsTracker
) : HistoryListPageViewModel(
    application, bookingRepository, onHistoryBookingSelected = onHistoryBookingSelected,
    onPreBookingSelected = onPreBookingSelected,
    onBookingItemAction = onBookingItemAction, distanceFormatter = distanceFormatter,
    addressFormatter = addressFormatter, dateFormatter = dateFormatter
) {

    /**
     * Set once at construction, so the empty state shows this drawable without any later update.
     */
    override val emptyIconLiveData = MutableLiveData<Drawable>().apply { value = getDrawable(R.drawable.ic_booking_empty) }

    override val emptyTextLiveData = MutableLiveData<String>().apply { value = getString2(R.string.history_screen_text_historyEmpty) }

    /**
     * Called by the base class's item click handler before the booking lookup, so the event is
     * recorded even when no matching booking is found.
     */
    override fun trackOnItemSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(BookingHistoryBookingSelectedEvent)
        }
    }

    /**
     * The fragment calls this from onResume, so the viewed event is sent on every resume; it only
     * tracks and does not reload the list.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(BookingHistoryViewedEvent)
        }
    }
}
