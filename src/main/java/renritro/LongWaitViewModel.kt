/*
 * Backs a screen through the ConfirmationViewModel contract. setupContent fills the icon, texts
 * and description from resources when the screen is entered. onBookingLoaded copies the addresses
 * and coordinates of each loaded booking. Several contract properties are served by this screen's
 * own LiveData, and every write uses postValue, so callers may be on any thread. Most other
 * overrides only record an analytics event. onInitialize also runs waitingState and logs its
 * outcome, and fetchBooking builds its result from the booking already held.
 */
package renritro

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.analytics.events.LongWaitBackEvent
import app.analytics.events.LongWaitBookingClearedEvent
import app.analytics.events.LongWaitCloseClickedEvent
import app.analytics.events.LongWaitCloseEvent
import app.analytics.events.LongWaitConfirmEvent
import app.analytics.events.LongWaitContactClickedEvent
import app.analytics.events.LongWaitContactFailedEvent
import app.analytics.events.LongWaitContactSucceededEvent
import app.analytics.events.LongWaitDismissEvent
import app.confirmation.ConfirmationViewModel
import bookingstatus.BookingStatusSource
import bookingdata.BookingRepository
import app.booking.DomainBooking
import app.booking.model.BookingStatus
import app.error.DomainError
import app.result.DataResult
import app.result.ActionResult
import app.map.MapCoordinates
import app.net.Resource
import app.presentation.common.PropertyWithVisibility
import app.presentation.common.getDrawable
import app.presentation.common.getString2
import app.presentation.common.trackAsync
import app.elnovia.ElnoViaViewModel

class LongWaitViewModel(
    application: Application,
    dataSource: BookingStatusSource,
    cacheSource: BookingStatusSource,
    repository: BookingRepository,
    onRetry: suspend () -> Unit,
    onCancelled: suspend () -> Unit,
    onBack: suspend () -> Unit,
    val waitingState: () -> ActionResult,
    val navigator: AnalyticsTracker
) : ElnoViaViewModel(
    application,
    dataSource,
    cacheSource,
    repository,
    navigator,
    onRetry,
    onCancelled,
    onBack
), ConfirmationViewModel {

    /**
     * Set only when getDrawable returns a drawable; otherwise it keeps its previous value.
     */
    override val icon: MutableLiveData<Drawable> = MutableLiveData()

    /**
     * Filled with the generic close string and exposed as currency.
     */
    val closeLabel: MutableLiveData<String?> = MutableLiveData()

    /**
     * Receives a MapCoordinates of pickup and destination on each booking load; either side is
     * null when the booking or that address is missing.
     */
    override val errorEvents: MutableLiveData<Resource<MapCoordinates>> = MutableLiveData()

    override val title: MutableLiveData<String?> = MutableLiveData()

    /** The contact button's text. */
    override val subtitle: LiveData<String?> get() = contactButtonText

    /** The cancel button's text. */
    override val price: LiveData<String> get() = cancelButtonText

    /** The close icon's label. */
    override val currency: LiveData<String?> get() = closeLabel

    /**
     * Posted as visible with the long-wait description text, and exposed through validationState.
     */
    val description: MutableLiveData<PropertyWithVisibility<String>> = MutableLiveData()

    override val pickupAddress: MutableLiveData<String?> = MutableLiveData()

    override val destinationAddress: MutableLiveData<String?> = MutableLiveData()

    /**
     * setupContent always posts false here.
     */
    override val cancelVisible: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Exposed through price.
     */
    val cancelButtonText: MutableLiveData<String> = MutableLiveData()

    /**
     * Exposed through subtitle.
     */
    val contactButtonText: MutableLiveData<String?> = MutableLiveData()

    /** The description, shown with its text. */
    override val validationState: MutableLiveData<PropertyWithVisibility<String>> get() = description

    override fun onDismiss() {
        trackAsync(navigator, LongWaitDismissEvent)
    }

    /**
     * Records the same event that onInitialize logs on a RedirectResultFailure.
     */
    fun onContactFailed() {
        trackAsync(navigator, LongWaitContactFailedEvent)
    }

    override fun onConfirm() {
        trackAsync(navigator, LongWaitConfirmEvent)
    }

    /**
     * The click is tracked first. waitingState then runs on the calling thread.
     * RedirectResultSuccess adds the succeeded event and RedirectResultFailure adds the failed
     * event; any other result adds nothing, leaving just the click event.
     */
    override fun onInitialize() {
        trackAsync(navigator, LongWaitContactClickedEvent)

        val result: ActionResult = waitingState()

        if (result is ActionResult.RedirectResultSuccess) {
            trackAsync(navigator, LongWaitContactSucceededEvent)
        } else if (result is ActionResult.RedirectResultFailure) {
            trackAsync(navigator, LongWaitContactFailedEvent)
        }
    }

    /**
     * Records the contact-succeeded event, the same one a successful onInitialize logs.
     */
    fun onDismissed() {
        trackAsync(navigator, LongWaitContactSucceededEvent)
    }

    /**
     * Posts every text and the visibility values first, then finishes with selectTab(0).
     */
    fun setupContent() {
        // let skips the post when no drawable is found.
        getDrawable(com.m7ride.passengerapp.R.drawable.ic_clear)?.let { icon.postValue(it) }

        closeLabel.postValue(
            getString2(com.m7ride.passengerapp.R.string.generic_close)
        )

        title.postValue(
            getString2(com.m7ride.passengerapp.R.string.elnoVia_long_waiting_title)
        )

        description.postValue(
            PropertyWithVisibility(
                getString2(com.m7ride.passengerapp.R.string.elnoVia_long_waiting_description), true
            )
        )

        cancelVisible.postValue(false)

        cancelButtonText.postValue(
            getString2(com.m7ride.passengerapp.R.string.elnoVia_long_waiting_cancel_button)
        )

        contactButtonText.postValue(
            getString2(com.m7ride.passengerapp.R.string.elnoVia_long_waiting_contact_button)
        )

        selectTab(0)
    }

    /** The screen's texts and icon are set as it opens. */
    override fun onEnter() = setupContent()

    /** The close icon's tap. */
    override fun requestDismiss() = onCloseClicked()

    /**
     * One tap therefore records two events: the close event from onClose, then the close-clicked
     * event.
     */
    fun onCloseClicked() {
        // The close is handled before the click is tracked.
        onClose()
        trackAsync(navigator, LongWaitCloseClickedEvent)
    }

    /**
     * For example, a loaded booking whose status is null is fetched again, since null is not
     * CANCELLED.
     */
    override fun shouldRefetch(): Boolean {
        val _booking = booking

        // With no booking loaded this always returns false. Otherwise only a booking that is still
        // going (not cancelled) is fetched again.
        return _booking != null && _booking.status != BookingStatus.CANCELLED
    }

    override fun onRetry() {
    }

    /**
     * onBack and onBackPressed record the same LongWaitBackEvent, so either path logs identically.
     */
    override fun onBack() {
        trackAsync(navigator, LongWaitBackEvent)
    }

    override fun onBackPressed() {
        trackAsync(navigator, LongWaitBackEvent)
    }

    override fun onBookingLoaded() {
        // Either description may be posted as null when the booking or that address is missing.
        pickupAddress.postValue(booking?.pickupAddress?.description)
        destinationAddress.postValue(booking?.destinationAddress?.description)

        errorEvents.postValue(
            Resource(
                MapCoordinates(
                    booking?.pickupAddress?.coordinates,
                    booking?.destinationAddress?.coordinates
                )
            )
        )
    }

    override fun onBookingCleared() {
        trackAsync(navigator, LongWaitBookingClearedEvent)
    }

    override fun onClose() {
        trackAsync(navigator, LongWaitCloseEvent)
    }

    /**
     * The booking being waited on, as the confirmation screen shows it; a failure while none is
     * loaded.
     */
    override suspend fun fetchBooking(): DataResult<DomainBooking> {
        val current = booking ?: return DataResult.Failure(DomainError("Missing booking"))
        // Copies the held booking field by field; the status becomes its enum name, or null when
        // no status is set.
        return DataResult.Success(
            DomainBooking(
                id = current.id,
                status = current.status?.name,
                pickup = current.pickupAddress,
                dropoff = current.destinationAddress,
                time = current.startTime,
                preBookingTime = current.prebookingTime,
                vehicle = current.vehicle
            )
        )
    }
}
