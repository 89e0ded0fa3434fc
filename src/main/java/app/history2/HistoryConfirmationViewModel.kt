/*
 * Runs the history version of the booking confirmation screen on top of
 * BookingConfirmationViewModel and passes the constructor callbacks and retry action through to
 * the base. Most overrides only record an analytics event through the tracker passed in as
 * navigator. The others change what the screen shows: publishStaticLabels sets the icon, the
 * up-navigation description and the cancel text and hides one element, and onAddressesChanged
 * builds the title from the formatted pre-booking time. The booking is loaded by id through the
 * ride details use case, so bookingId has to be set before a fetch.
 */
package app.history2

import analytics.events.AddCalendarFailedEvent
import analytics.events.AddCalendarSelectedEvent
import analytics.events.AddCalendarSucceededEvent
import analytics.ConfirmationBackEvent
import analytics.ConfirmationBackPressedEvent
import analytics.ConfirmationCloseEvent
import analytics.ConfirmationConfirmEvent
import analytics.ConfirmationDismissEvent
import analytics.ConfirmationDismissedEvent
import analytics.ConfirmationRetryEvent
import android.app.Application
import base.Tracking
import app.booking.DomainBooking as Booking
import bookingdata.BookingRepository
import app.ride.RideDetailsUseCase
import com.m7ride.passengerapp.R
import app.confirmation.BookingConfirmationViewModel
import app.error.DomainError
import app.event.model.DomainEvent
import app.formatting.AddressProvider as BookingFormatter
import app.presentation.common.getDrawable
import app.presentation.common.getFormattedString
import app.presentation.common.getString2
import app.result.ActionResult
import app.result.DataResult
import analytics.AnalyticsTracker

class HistoryConfirmationViewModel(
    application: Application,
    bookingRepository: BookingRepository,
    onDismiss: suspend () -> Unit,
    onSuccess: (DomainEvent) -> ActionResult,
    onCancelled: () -> ActionResult,
    onRetry: suspend () -> Unit,
    val formatter: BookingFormatter,
    val bookingFetcher: RideDetailsUseCase,
    val navigator: AnalyticsTracker

) : BookingConfirmationViewModel(
    application,
    bookingRepository,
    onDismiss,
    onSuccess,
    onCancelled,
    onRetry
) {

    /**
     * Set by whoever owns this view model; while it is null, fetchBooking returns a DomainError
     * failure and never calls the use case.
     */
    var bookingId: String? = null


    override fun onDismiss() {
        Tracking.launchTrack(this, navigator, ConfirmationDismissEvent)
    }

    override fun onConfirm() {
        Tracking.launchTrack(this, navigator, ConfirmationConfirmEvent)
    }

    override fun onBack() {
        Tracking.launchTrack(this, navigator, ConfirmationBackEvent)
    }

    override fun onClose() {
        Tracking.launchTrack(this, navigator, ConfirmationCloseEvent)
    }

    override fun onBackPressed() {
        Tracking.launchTrack(this, navigator, ConfirmationBackPressedEvent)
    }

    override fun onDismissed() {
        Tracking.launchTrack(this, navigator, ConfirmationDismissedEvent)
    }


    override fun publishStaticLabels() {
        // The base runs first, so anything it posts to these same LiveData is followed by the
        // values below.
        super.publishStaticLabels()
        iconLiveData.postValue(getDrawable(R.drawable.ic_up_navigation))
        navigateUpDescriptionLiveData.postValue(getString2(R.string.nav_app_bar_navigate_up_description))
        // Keeps the element hidden on this screen.
        visibilityLiveData.postValue(false)
        cancelTextLiveData.postValue(getString2(R.string.preBookConfirmation_screen_button_cancel))
    }

    override fun onCalendarError() {
        Tracking.launchTrack(this, navigator, AddCalendarFailedEvent)
    }

    override fun clearCalendarState() {
        Tracking.launchTrack(this, navigator, AddCalendarSelectedEvent)
    }

    override fun onCalendarAdded() {
        Tracking.launchTrack(this, navigator, AddCalendarSucceededEvent)
    }

    override fun onAddressesChanged() {
        // Copied to a local so that the null check holds for the whole block even if the property
        // changes in the meantime.
        val booking = booking
        // Without a pre-booking time nothing is posted and the title keeps its previous value.
        booking?.preBookingTime?.let {
            val formattedTime = formatter.format(it)
            titleLiveData.postValue(
                getFormattedString(
                    R.string.preBookConfirmation_screen_title_preBookingConfirmed,
                    formattedTime
                )
            )
        }
    }

    override fun onRetry() {
        Tracking.launchTrack(this, navigator, ConfirmationRetryEvent)
        // The base's action of this button: the ride goes into the calendar.
        super.onRetry()
    }

    /** Leaving the screen (back) closes it through onExit. */
    override fun requestDismiss() = onExit()

    override suspend fun fetchBooking(): DataResult<Booking> {
        // Example: a null bookingId returns Failure("Missing booking id"), while bookingId "42"
        // returns whatever bookingFetcher.execute("42") yields, success or failure.
        val bookingId = bookingId ?: return DataResult.Failure(DomainError("Missing booking id"))
        return bookingFetcher.execute(bookingId)
    }
}
