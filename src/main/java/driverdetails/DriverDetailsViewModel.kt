package driverdetails

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.net.Resource
import app.presentation.common.PropertyWithVisibility
import app.presentation.common.getString
import app.presentation.common.trackAsync
import app.presentation.common.trackEventSuspend
import app.elnovia.ElnoViaViewModel
import app.di2.TooltipStatusEvent
import app.util.viewModelScope
import com.m7ride.passengerapp.R
import events.CancelClickedEvent
import events.CloseEvent
import events.ConfirmEvent
import events.DrawerOpenAction
import events.DroppingOffViewedEvent
import events.PickingUpViewedEvent
import events.TipDroppingOffEvent
import events.TipPickingUpEvent
import fetch.Fetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.BookingRepository
import ride.Booking
import ride.BookingStatus
import ride.VehicleFormatter
import sources.LocationProvider
import sources.PaymentRepository
import tipping.PairingSuggestion

class DriverDetailsViewModel(
    application: Application,
    bookingFetcher: Fetcher,
    spareFetcher: Fetcher,
    bookingRepository: BookingRepository,
    private val rideRepository: LocationProvider,
    private val driverRepository: PaymentRepository,
    bookingLoader: suspend () -> Unit,
    spareLoader: suspend () -> Unit,
    canceller: suspend () -> Unit,
    private val eventTracker: AnalyticsTracker,
    val onCallClick: () -> Unit,
    val onCancelClick: () -> Unit
) : ElnoViaViewModel(
    application,
    bookingFetcher,
    spareFetcher,
    bookingRepository,
    eventTracker,
    bookingLoader,
    spareLoader,
    canceller
) {

    /**
     * Null until the first load, so the first non-null status always counts as a change.
     */
    private var previousStatus: BookingStatus? = null

    val header: LiveData<DriverDetailsHeaderViewModel> =
        bookingLiveData.map { booking ->
            DriverDetailsHeaderViewModel(
                name = booking.driver?.name,
                vehicle = formatVehicle(booking),
                vehicleResource = booking.vehicle?.color?.getCircleDrawable(application),
                image = PropertyWithVisibility(
                    property = booking.driver?.pictureUrl,
                    isVisible = booking.isTripDetailsVisible
                ),
                contentDescription = booking.driver?.pictureUrl
            )
        }

    /**
     * Rebuilt on every booking emission; the default tip may be null.
     */
    val tipState: LiveData<PairingSuggestion> =
        bookingLiveData.map { booking ->
            PairingSuggestion(booking.pricing?.defaultTip, ::onTipSelected)
        }

    /**
     * Calling stays enabled unless a phone request already matches this driver's id; a missing
     * request also allows it.
     */
    val footer: LiveData<DriverDetailsFooterViewModel> =
        bookingLiveData.map { booking ->
            DriverDetailsFooterViewModel(
                tip = PropertyWithVisibility(
                    property = booking.pricing?.defaultTip?.getString(),
                    isVisible = booking.isTipVisible
                ),
                canCall = booking.driverPhoneRequested?.hasMatchingId(booking.driver?.id) != true,
                canCancel = booking.isCancelable
            )
        }

    override fun onDismiss() = trackViewedEventByStatus()

    override fun onConfirm() { trackAsync(eventTracker, ConfirmEvent) }

    override fun onCancelClicked() { trackAsync(eventTracker, CancelClickedEvent) }

    override fun onClose() { trackAsync(eventTracker, CloseEvent) }

    override fun onBookingLoaded() {
        booking?.run {
            // Posts the arrived text only at ARRIVED_AT_PICKUP; any other status posts an empty,
            // hidden tooltip.
            navigationEvents.postValue(
                Resource(
                    TooltipStatusEvent(
                        status = if (this.status == BookingStatus.ARRIVED_AT_PICKUP) {
                            getString(R.string.elnoVia_screen_arrived_status)
                        } else {
                            ""
                        }, isVisible = this.status == BookingStatus.ARRIVED_AT_PICKUP
                    )
                )
            )
        }

        // The viewed event is tracked only when the status changes
        if (previousStatus != booking?.status) {
            trackViewedEventByStatus()
        }
        // Saved after the check so the next load compares against this status.
        previousStatus = booking?.status
    }

    override fun onBookingCleared() { trackAsync(eventTracker, DrawerOpenAction) }

    /**
     * Null when the booking has no vehicle.
     */
    fun formatVehicle(booking: Booking): String? =
        booking.vehicle?.let { VehicleFormatter.format(it, getApplication<Application>()) }

    override fun refresh() {
        // Refresh through the spare fetcher
        bookingFetcher = spareFetcher
        super.refresh()
    }

    fun onTipSelected() {
        viewModelScope.launch {
            // Status is read when the coroutine runs, not when the tip was tapped.
            when (booking?.status) {
                BookingStatus.PICKING_UP -> trackEventSuspend(eventTracker, TipPickingUpEvent)

                BookingStatus.DROPPING_OFF -> trackEventSuspend(eventTracker, TipDroppingOffEvent)

                else -> Unit
            }
        }
    }

    fun trackViewedEventByStatus() {
        // Only PICKING_UP and DROPPING_OFF have viewed events; other statuses track nothing.
        viewModelScope.launch(Dispatchers.IO) {
            when (booking?.status) {
                BookingStatus.PICKING_UP -> trackEventSuspend(eventTracker, PickingUpViewedEvent)

                BookingStatus.DROPPING_OFF -> trackEventSuspend(eventTracker, DroppingOffViewedEvent)

                else -> Unit
            }
        }
    }
}
