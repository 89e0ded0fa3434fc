/*
 * Presents a ride's driver and vehicle by mapping the inherited booking LiveData into header,
 * vehicle card, tip and footer states, each rebuilt whenever a booking is emitted. onBookingLoaded
 * posts the arrived-at-pickup tooltip into cardEvents, exposed as driverState, and tracks a viewed
 * event only when the status differs from previousStatus. Tip selection, dismiss, confirm, cancel,
 * close and cleared callbacks each send one analytics event; the status-dependent ones launch
 * coroutines and do nothing outside PICKING_UP and DROPPING_OFF. Call taps go to the injected
 * onCallClick lambda, and refresh switches to the spare fetcher before delegating.
 */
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
import androidx.lifecycle.viewModelScope
import com.m7ride.passengerapp.R
import events.CancelClickedEvent
import events.CloseEvent
import events.ConfirmEvent
import events.DrawerOpenAction
import events.DroppingOffViewedEvent
import events.PickingUpViewedEvent
import events.TipDroppingOffEvent
import events.TipPickingUpEvent
import bookingstatus.BookingStatusSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bookingdata.BookingRepository
import domain.Booking
import app.booking.model.BookingStatus
import app.booking.VehicleFormatter
import app.formatting.LocationProvider
import app.formatting.PaymentRepository
import app.tips.TipType
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import tips.repository.Tip
import tipping.PairingSuggestion
import pairing.PairingSuggestion as VehicleCard

/**
 * The fetchers, repository, loaders and canceller go straight to the ElnoViaViewModel constructor;
 * the tracker is passed there too and also kept for the events sent here.
 */
class DriverDetailsViewModel(
    application: Application,
    bookingFetcher: BookingStatusSource,
    spareFetcher: BookingStatusSource,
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
     * Status seen at the last load; null before the first one, so the first booking with a
     * non-null status always counts as a change.
     */
    private var previousStatus: BookingStatus? = null

    /**
     * A missing driver or vehicle leaves the matching fields null; the picture is visible only
     * when its URL is non-null, so a driver without one gives PropertyWithVisibility(null, false).
     */
    val header: LiveData<DriverDetailsHeaderViewModel> =
        bookingLiveData.map { booking ->
            DriverDetailsHeaderViewModel(
                name = booking.driver?.name,
                vehicle = formatVehicle(booking),
                vehicleResource = booking.vehicle?.color?.let(::colorCircle),
                image = PropertyWithVisibility(
                    booking.driver?.pictureUrl,
                    booking.driver?.pictureUrl != null
                ),
                contentDescription = booking.driver?.pictureUrl
            )
        }

    /**
     * The vehicle card: licence plate, driver, make and model, colour; a line without a value is
     * hidden.
     */
    val suggestion: LiveData<VehicleCard> =
        bookingLiveData.map { booking ->
            fun line(value: String?) = PropertyWithVisibility(value, !value.isNullOrBlank())
            // Make and model are joined with a space after dropping nulls: make A with model B
            // gives "A B", make A alone gives "A", and both null give an empty string, turned into
            // null so the line is hidden.
            VehicleCard(
                plate = line(booking.vehicle?.plate),
                driver = line(booking.driver?.name),
                make = line(listOfNotNull(booking.vehicle?.make, booking.vehicle?.model).joinToString(" ").ifBlank { null }),
                color = line(booking.vehicle?.color)
            )
        }

    /**
     * A new PairingSuggestion per booking, carrying the default tip and onTipSelected as the
     * callback for a chosen tip.
     */
    val tipState: LiveData<PairingSuggestion> =
        bookingLiveData.map { booking ->
            PairingSuggestion(booking.defaultTip, ::onTipSelected)
        }

    /**
     * The tip is formatted and shown only when a default tip exists; calling needs a driver phone
     * number, and cancelling follows the booking's isCancelable flag.
     */
    val footer: LiveData<DriverDetailsFooterViewModel> =
        bookingLiveData.map { booking ->
            DriverDetailsFooterViewModel(
                tip = PropertyWithVisibility(
                    booking.defaultTip?.let(::formatTip),
                    booking.defaultTip != null
                ),
                canCall = booking.driver?.phone != null,
                canCancel = booking.isCancelable
            )
        }

    /**
     * Dismissing sends the viewed event for the current status regardless of previousStatus.
     */
    override fun onDismiss() = trackViewedEventByStatus()

    override fun onConfirm() { trackAsync(eventTracker, ConfirmEvent) }

    override fun onCancelClicked() { trackAsync(eventTracker, CancelClickedEvent) }

    override fun onClose() { trackAsync(eventTracker, CloseEvent) }

    override fun onBookingLoaded() {
        // With no booking nothing is posted, but the status comparison below still runs, comparing
        // against null.
        booking?.run {
            // postValue lets this run off the main thread; the tooltip carries the arrived text
            // only at ARRIVED_AT_PICKUP and is otherwise an empty, hidden text.
            cardEvents.postValue(
                Resource(
                    TooltipStatusEvent(
                        text = if (this.status == BookingStatus.ARRIVED_AT_PICKUP) {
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
        // Stored after the comparison so the next load compares against this one; PICKING_UP
        // loaded twice tracks a single viewed event.
        previousStatus = booking?.status
    }

    override fun onBookingCleared() { trackAsync(eventTracker, DrawerOpenAction) }

    /**
     * Null when the booking has no vehicle; otherwise the text comes from VehicleFormatter with
     * the application context.
     */
    fun formatVehicle(booking: Booking): String? =
        booking.vehicle?.let { VehicleFormatter.format(it, getApplication<Application>()) }

    override fun refresh() {
        // Refresh through the spare fetcher
        bookingFetcher = spareFetcher
        // This class never switches bookingFetcher back, so the spare fetcher stays in use after
        // this refresh.
        super.refresh()
    }

    /** Tooltip above the driver card: the arrived text while the driver waits at the pickup. */
    val driverState: LiveData<Resource<TooltipStatusEvent>> get() = cardEvents

    /** A percentage tip as a percentage, a fixed one as an amount of money. */
    private fun formatTip(tip: Tip): String = when (tip.tipsType) {
        // A percentage amount is converted with toInt, dropping any fraction, so 12.7 is formatted
        // as 12; every other tip type keeps its full amount.
        TipType.PERCENTAGE -> driverRepository.format(tip.tipsAmount.toInt())
        else -> rideRepository.format(tip.tipsAmount)
    }

    /** A small dot in the vehicle's colour; none when the colour name is not one Android knows. */
    private fun colorCircle(color: String): Drawable? =
        runCatching { Color.parseColor(color) }.getOrNull()?.let {
            // parseColor throws on an unknown name or malformed value, and runCatching turns that
            // into null, so no dot is drawn.
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(it)
            }
        }

    /** The call button: the sheet to call the driver or support. */
    fun onCallClicked() = onCallClick()

    fun onTipSelected() {
        // The launch is tied to viewModelScope, so tracking still pending is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            // Only pickup and drop-off have a tip event; any other status, or no booking, sends
            // nothing.
            when (booking?.status) {
                BookingStatus.PICKING_UP -> trackEventSuspend(eventTracker, TipPickingUpEvent)

                BookingStatus.DROPPING_OFF -> trackEventSuspend(eventTracker, TipDroppingOffEvent)

                else -> Unit
            }
        }
    }

    fun trackViewedEventByStatus() {
        // Unlike onTipSelected, this runs on Dispatchers.IO, so the booking status is read on a
        // background thread.
        viewModelScope.launch(Dispatchers.IO) {
            // The same two statuses as tip tracking get a viewed event; all others, including
            // ARRIVED_AT_PICKUP, send nothing.
            when (booking?.status) {
                BookingStatus.PICKING_UP -> trackEventSuspend(eventTracker, PickingUpViewedEvent)

                BookingStatus.DROPPING_OFF -> trackEventSuspend(eventTracker, DroppingOffViewedEvent)

                else -> Unit
            }
        }
    }
}
