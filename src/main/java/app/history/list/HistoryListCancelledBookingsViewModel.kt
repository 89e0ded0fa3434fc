/*
 * Drives the cancelled bookings tab. Fetching and paging come from HistoryListPageViewModel, but
 * items are mapped without distance, state or click handler. Every selection and action callback
 * is a no-op. Only the viewed event is tracked, on each resume.
 */
package app.history.list

import analytics.AnalyticsTracker
import analytics.events.BookingHistoryCancelledViewedEvent
import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.DomainBooking as Booking
import app.data.BookingRepository
import app.history.list.adapter.HistoryListItem
import app.location.AddressProvider
import app.location.LocationProvider
import app.location.PlacesProvider
import app.presentation.common.getDrawable
import app.presentation.common.getString2
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryListCancelledBookingsViewModel(
    application: Application,
    repository: BookingRepository,
    dateFormatter: AddressProvider,
    distanceFormatter: LocationProvider,
    addressFormatter: PlacesProvider,
    private val tracker: AnalyticsTracker,
) : HistoryListPageViewModel(
    application,
    repository,
    distanceFormatter,
    addressFormatter,
    dateFormatter,
    onHistoryBookingSelected = HistorySelectionNoOp,
    onPreBookingSelected = PreBookingSelectionNoOp,
    onBookingItemAction = { booking: Booking -> }) {

    override val emptyIconLiveData = MutableLiveData<Drawable>().apply { value = getDrawable(R.drawable.ic_booking_cancelled) }

    override val emptyTextLiveData = MutableLiveData<String>().apply { value = getString2(R.string.history_screen_text_cancelledEmpty) }

    // Overrides the base mapping, so the base click handler is never built for these items, and
    // neither is its trackOnItemSelected call.
    override fun mapToListItems(history: List<Booking>): List<HistoryListItem> {
        return history.map { booking ->
            val pickup = booking.pickup?.description ?: ""
            val dropoff = booking.dropoff?.description ?: ""

            val time = formatBookingTime(booking)

            // False fills the isHistoryItem slot and the distance text is empty; with a null
            // handler these rows carry no click action.
            HistoryListItem(
                booking.id,
                time,
                pickup,
                dropoff,
                isHistoryItem = false,
                "",
                itemClickHandler = null
            )
        }
    }

    override fun trackOnItemSelected() {
        // no-op
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(BookingHistoryCancelledViewedEvent)
        }
    }

    // Named singletons rather than lambdas; both discard the booking they receive.
    object HistorySelectionNoOp : (Booking) -> Unit {
        override fun invoke(booking: Booking) {}
    }

    object PreBookingSelectionNoOp : (Booking) -> Unit {
        override fun invoke(booking: Booking) {}
    }
}
