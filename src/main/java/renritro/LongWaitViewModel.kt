package renritro

import android.app.Application
import android.graphics.drawable.Drawable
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
import app.data.BookingDataSource
import app.data.BookingRepository
import app.result.ActionResult
import app.map.MapRoute
import app.net.Resource
import app.presentation.common.PropertyWithVisibility
import app.presentation.common.getDrawable
import app.presentation.common.getString2
import app.presentation.common.trackAsync
import app.elnovia.ElnoViaViewModel
import app.util.FontLoader

class LongWaitViewModel(
    application: Application,
    dataSource: BookingDataSource,
    cacheSource: BookingDataSource,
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
     * These fields stay empty until setupContent or onBookingLoaded posts to them.
     */
    override val icon: MutableLiveData<Drawable> = MutableLiveData()

    override val closeLabel: MutableLiveData<String> = MutableLiveData()

    override val coordinatesEvent: MutableLiveData<Resource<MapRoute>> = MutableLiveData()

    override val title: MutableLiveData<String> = MutableLiveData()

    override val description: MutableLiveData<PropertyWithVisibility<String>> = MutableLiveData()

    override val pickupAddress: MutableLiveData<String> = MutableLiveData()

    override val destinationAddress: MutableLiveData<String> = MutableLiveData()

    override val cancelVisible: MutableLiveData<Boolean> = MutableLiveData()

    override val cancelButtonText: MutableLiveData<String> = MutableLiveData()

    override val contactButtonText: MutableLiveData<String> = MutableLiveData()

    override fun onDismiss() {
        trackAsync(this, navigator, LongWaitDismissEvent)
    }

    override fun onContactFailed() {
        trackAsync(this, navigator, LongWaitContactFailedEvent)
    }

    override fun onConfirm() {
        trackAsync(this, navigator, LongWaitConfirmEvent)
    }

    /**
     * The contact click is recorded first, then the outcome from waitingState. Any ActionResult
     * other than the two redirect results records nothing more.
     */
    override fun onInitialize() {
        trackAsync(this, navigator, LongWaitContactClickedEvent)

        val result: ActionResult = waitingState()

        if (result is ActionResult.RedirectResultSuccess) {
            trackAsync(this, navigator, LongWaitContactSucceededEvent)
        } else if (result is ActionResult.RedirectResultFailure) {
            trackAsync(this, navigator, LongWaitContactFailedEvent)
        }
    }

    override fun onDismissed() {
        trackAsync(this, navigator, LongWaitContactSucceededEvent)
    }

    /**
     * All text and the icon come from resources. postValue lets this run off the main thread.
     */
    override fun setupContent() {
        icon.postValue(
            getDrawable(
                this,
                com.m7ride.passengerapp.R.drawable.ic_clear
            )
        )

        closeLabel.postValue(
            getString2(
                this,
                com.m7ride.passengerapp.R.string.generic_close
            )
        )

        title.postValue(
            getString2(
                this,
                com.m7ride.passengerapp.R.string.elnoVia_long_waiting_title
            )
        )

        // The true flag shows the description alongside its text.
        description.postValue(
            PropertyWithVisibility(
                getString2(
                    this,
                    com.m7ride.passengerapp.R.string.elnoVia_long_waiting_description
                ), true
            )
        )

        // The cancel button is hidden, although its label is still posted below.
        cancelVisible.postValue(false)

        cancelButtonText.postValue(
            getString2(
                this,
                com.m7ride.passengerapp.R.string.elnoVia_long_waiting_cancel_button
            )
        )

        contactButtonText.postValue(
            getString2(
                this,
                com.m7ride.passengerapp.R.string.elnoVia_long_waiting_contact_button
            )
        )

        updateStep(0)
    }

    override fun onCloseClicked() {
        // The base class handles the close before the click is tracked.
        super.onCloseClicked()
        trackAsync(this, navigator, LongWaitCloseClickedEvent)
    }

    override fun shouldRefetch(): Boolean {
        val _booking = booking

        // With no booking loaded this always returns false. Otherwise the result depends on
        // FontLoader.isActive for the booking.
        return _booking != null && FontLoader.isActive(_booking)
    }

    override fun onRetry() {
    }

    override fun onBack() {
        trackAsync(this, navigator, LongWaitBackEvent)
    }

    override fun onBackPressed() {
        trackAsync(this, navigator, LongWaitContactClickedEvent)
    }

    override fun onBookingLoaded() {
        // A missing booking, pickup or destination posts a null address.
        pickupAddress.postValue(booking?.pickup?.description)
        destinationAddress.postValue(booking?.destination?.description)

        // A new route is posted on every load. Its coordinates are null wherever the booking or
        // its endpoints are missing.
        coordinatesEvent.postValue(
            Resource(
                MapRoute(
                    booking?.pickup?.coordinates,
                    booking?.destination?.coordinates
                )
            )
        )
    }

    override fun onBookingCleared() {
        trackAsync(this, navigator, LongWaitBookingClearedEvent)
    }

    override fun onClose() {
        trackAsync(this, navigator, LongWaitCloseEvent)
    }
}
