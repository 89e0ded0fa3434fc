/*
 * Specialises the shared date picker view model for pre-booking a trip. Every constructor
 * dependency except the analytics tracker goes straight to DateViewModel. This class adds fixed
 * title and subtitle strings and sends an analytics event when refreshed.
 */
package prebook

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.events.PrebookDatetimeViewedOnBookingEvent
import app.presentation.common.getString2
import app.presentation.common.trackAsync
import session.SessionStore
import booking3.DateViewModel
import bookingdate.SaveBookingDateUseCase
import analytics.AnalyticsTracker
import com.m7ride.passengerapp.R
import org.threeten.bp.ZonedDateTime as EventTime
import maxdate.MaxDateUseCase
import app.formatting.AddressProvider
import app.result.DataResult

class PreBookDateTimePickerViewModel(
    app: Application,
    addressProvider: AddressProvider,
    lastKnownAddressProvider: AddressProvider,
    retrieveBookingDateRange: suspend (EventTime?, EventTime?) -> DataResult<EventTime>,
    retrieveSelectedBookingDate: suspend (defaultDate: EventTime?) -> DataResult<EventTime>,
    sessionStore: SessionStore,
    dateStore: MaxDateUseCase,
    saveBookingDateUseCase: SaveBookingDateUseCase,
    private val preBookTripUseCase: AnalyticsTracker,
    dateProvided: () -> Unit,
    dateSelectionCancelled: () -> Unit
) : DateViewModel(
    app,
    addressProvider,
    lastKnownAddressProvider,
    retrieveBookingDateRange,
    retrieveSelectedBookingDate,
    sessionStore,
    dateStore,
    saveBookingDateUseCase,
    dateProvided,
    dateSelectionCancelled
) {

    /**
     * The title and subtitle are each looked up once, when the view model is created, and are not
     * read again afterwards.
     */
    private val screenTitle = MutableLiveData<String>().apply {
        value = getString2(R.string.preBookDateTimePicker_screen_title_preBookTrip)
    }

    private val screenSubTitle = MutableLiveData<String>().apply {
        value = getString2(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
    }

    /**
     * The override does not call super, so refresh only sends the prebook datetime viewed event,
     * and whatever refresh does in DateViewModel does not run for this screen.
     */
    override fun refresh() {
        trackAsync(preBookTripUseCase, PrebookDatetimeViewedOnBookingEvent)
    }
}
