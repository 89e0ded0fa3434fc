/*
 * Passes every dependency straight to DateViewModel unchanged. Its one override replaces the base
 * class's refresh: it only sends DeliveryFormDateViewedEvent and does not call the base refresh.
 */
package app.booking.deliverydate

import app.formatting.AddressProvider
import analytics.AnalyticsTracker
import android.app.Application
import app.analytics.events.DeliveryFormDateViewedEvent
import app.presentation.common.trackAsync
import app.result.DataResult
import booking3.DateViewModel
import bookingdate.SaveBookingDateUseCase
import maxdate.MaxDateUseCase
import org.threeten.bp.ZonedDateTime
import session.SessionStore

/**
 * Date picker of the delivery form. Loading, selecting and saving dates stay in DateViewModel;
 * this class only adds the delivery form's viewed event.
 */
class DeliveryDateViewModel(
    application: Application,
    dateFormatter: AddressProvider,
    timeFormatter: AddressProvider,
    dateRangeUseCase: suspend (ZonedDateTime?, ZonedDateTime?) -> DataResult<ZonedDateTime>,
    currentDateUseCase: suspend (ZonedDateTime?) -> DataResult<ZonedDateTime>,
    fetchDateUseCase: SessionStore,
    maxDateUseCase: MaxDateUseCase,
    bookLaterUseCase: SaveBookingDateUseCase,
    private val analyticsTracker: AnalyticsTracker,
    onSuccess: () -> Unit,
    onDismiss: () -> Unit,
) : DateViewModel(
    application,
    dateFormatter,
    timeFormatter,
    dateRangeUseCase,
    currentDateUseCase,
    fetchDateUseCase,
    maxDateUseCase,
    bookLaterUseCase,
    onSuccess,
    onDismiss,
) {
    /**
     * Each call sends the event again through trackAsync with this view model's analyticsTracker;
     * nothing else in the base refresh runs here.
     */
    override fun refresh() {
        trackAsync(analyticsTracker, DeliveryFormDateViewedEvent)
    }
}
