/*
 * Adapts the shared booking confirmation to a pre-booking: the booking comes from the injected
 * fetchPlacedBooking, the title names the pre-booked time, and the cancel button gets its own
 * label. Most hooks here only launch an analytics event on the IO dispatcher in the view model's
 * scope and do not call the base versions; onRetry also calls super after tracking.
 */
package com.belronex.booking.presentation.confirmation

import analytics.AnalyticsTracker
import analytics.ConfirmationBackEvent
import analytics.ConfirmationBackPressedEvent
import analytics.ConfirmationCloseEvent
import analytics.ConfirmationConfirmEvent
import analytics.ConfirmationDismissEvent
import analytics.ConfirmationDismissedEvent
import analytics.ConfirmationRetryEvent
import analytics.events.AddCalendarFailedEvent
import analytics.events.AddCalendarSelectedEvent
import analytics.events.AddCalendarSucceededEvent
import android.app.Application
import app.booking.DomainBooking as Booking
import app.confirmation.BookingConfirmationViewModel
import app.event.model.DomainEvent
import app.formatting.AddressProvider as BookingFormatter
import app.presentation.common.getFormattedString
import app.presentation.common.getString2
import app.result.ActionResult
import app.result.DataResult
import base.Tracking
import bookingdata.BookingRepository
import com.m7ride.passengerapp.R

/**
 * Confirmation shown in the booking flow once a pre-booking is placed. It loads the booking just
 * placed; the shared confirmation behaviour (cancel, add to calendar, dismiss) comes from the base
 * class, and the handlers here only record analytics.
 */
class PreBookingConfirmationViewModel(
    application: Application,
    bookingRepository: BookingRepository,
    onDismiss: suspend () -> Unit,
    onSuccess: (DomainEvent) -> ActionResult,
    onCancelled: () -> ActionResult,
    onRetry: suspend () -> Unit,
    private val formatter: BookingFormatter,
    private val fetchPlacedBooking: suspend () -> DataResult<Booking>,
    private val tracker: AnalyticsTracker
) : BookingConfirmationViewModel(
    application,
    bookingRepository,
    onDismiss,
    onSuccess,
    onCancelled,
    onRetry
) {

    /**
     * Only records the event. The base onDismiss is not called, and the constructor's onDismiss
     * callback, a different thing, goes straight to the base class.
     */
    override fun onDismiss() {
        Tracking.launchTrack(this, tracker, ConfirmationDismissEvent)
    }

    override fun onConfirm() {
        Tracking.launchTrack(this, tracker, ConfirmationConfirmEvent)
    }

    override fun onBack() {
        Tracking.launchTrack(this, tracker, ConfirmationBackEvent)
    }

    override fun onClose() {
        Tracking.launchTrack(this, tracker, ConfirmationCloseEvent)
    }

    override fun onBackPressed() {
        Tracking.launchTrack(this, tracker, ConfirmationBackPressedEvent)
    }

    override fun onDismissed() {
        Tracking.launchTrack(this, tracker, ConfirmationDismissedEvent)
    }

    /**
     * Keeps the base labels, then posts the pre-booking cancel text after them, so this value
     * replaces any cancel text the base posted.
     */
    override fun publishStaticLabels() {
        super.publishStaticLabels()
        cancelTextLiveData.postValue(getString2(R.string.preBookConfirmation_screen_button_cancel))
    }

    override fun onCalendarError() {
        Tracking.launchTrack(this, tracker, AddCalendarFailedEvent)
    }

    /**
     * Records the calendar-selected event each time the base clears its calendar state.
     */
    override fun clearCalendarState() {
        Tracking.launchTrack(this, tracker, AddCalendarSelectedEvent)
    }

    override fun onCalendarAdded() {
        Tracking.launchTrack(this, tracker, AddCalendarSucceededEvent)
    }

    /**
     * The title names the pre-booked pickup time; without one it is left as it was.
     */
    override fun onAddressesChanged() {
        // A null booking leaves the title unchanged, just as a missing time does. Otherwise the
        // time is formatted and filled into the confirmed-title string.
        booking?.preBookingTime?.let {
            titleLiveData.postValue(
                getFormattedString(R.string.preBookConfirmation_screen_title_preBookingConfirmed, formatter.format(it))
            )
        }
    }

    /**
     * Tracking is launched before super runs, so the event is sent even if the base action throws.
     */
    override fun onRetry() {
        Tracking.launchTrack(this, tracker, ConfirmationRetryEvent)
        // The base's action of this button: the ride goes into the calendar.
        super.onRetry()
    }

    /**
     * Delegates to the injected loader, so a Failure from it reaches the caller unchanged.
     */
    override suspend fun fetchBooking(): DataResult<Booking> = fetchPlacedBooking()
}
