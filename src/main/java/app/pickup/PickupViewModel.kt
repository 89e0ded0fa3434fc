/*
 * Drives the pickup screen's chips and rating banner. A refresh cancels any earlier load, then on
 * the IO dispatcher posts the delivery chip and then the pair-pay chip to their LiveData, each
 * enabled only when its ValueSource returns Success with true. The rating banner is built on
 * demand from the unrated-booking flow: its clear icon dismisses that booking and then posts null
 * to ratingBanner, and its click rates the booking and then calls the completion callback.
 * Selection and navigation work is handed to injected lambdas, each launched in viewModelScope so
 * it is cancelled when the view model is cleared.
 */
package app.pickup

import address.AddressFormatter
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import domain.Booking
import app.ui.cell.IconModel
import app.ui.cell.SimpleCellModel
import com.belronex.core.presentation.AddressFieldType
import com.m7ride.passengerapp.R
import app.presentation.common.TabsViewModel
import app.presentation.common.getFormattedString
import app.presentation.common.getString
import app.presentation.common.trackAsync
import app.presentation.common.trackEventSuspend
import app.settip.CloseEvent
import app.analytics.events.DeliveryBannerViewedEvent
import app.analytics.events.PairPayIconSelected
import app.analytics.events.PairPayIconViewed
import app.analytics.events.PickupViewed
import app.analytics.events.TripRatingSectionSelectedEvent
import format.DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ui.models.BannerModel
import ui.models.BannerType
import ui.models.ChipModel
import ui.models.SearchItemCellModel
import ui.models.ToolbarModel
import network.Connecting
import network.NetworkStatus
import rating.RateBookingUseCase
import app.result.DataResult
import source.UnratedBookingFlow
import source.ValueSource
import analytics.AnalyticsTracker
import app.net.Resource
import util.resolveRatingBannerOrNull

/**
 * Each chip, banner or dismissal action comes in as a lambda, so the owner decides what it does.
 * Of these, the only two that are not suspend lambdas are onBannerSelectedCoroutine and
 * onRateBookingCompletedCoroutine.
 */
class PickupViewModel(
    application: Application,
    val addressFormatter: AddressFormatter,
    private val rateBookingUseCase: RateBookingUseCase,
    private val deliveryChipEnabledUseCase: ValueSource<Boolean>,
    private val pairPayChipEnabledUseCase: ValueSource<Boolean>,
    private val cylaNiaFlow: UnratedBookingFlow<Booking>,
    private val dateFormatter: DateFormatter,
    val onPairingChipClick: suspend () -> Unit,
    val onAddressFieldSelectedCoroutine: suspend (AddressFieldType) -> Unit,
    private val onDismissNewBookingCoroutine: suspend () -> Unit,
    val onBannerSelectedCoroutine: () -> Unit,
    private val onDeliveryChipSelectedCoroutine: suspend () -> Unit,
    val onPairPayChipSelectedCoroutine: suspend () -> Unit,
    private val onPairingChipSelectedCoroutine: suspend () -> Unit,
    private val onRateBookingCompletedCoroutine: () -> Unit,
    val analytics: AnalyticsTracker
) : TabsViewModel(application) {

    /**
     * Keeps the last refresh's chip job so the next refresh can cancel it first; it is null until
     * the first refresh.
     */
    var refreshJob: Job? = null
    /**
     * Read only by refresh, which also runs the banner update when this equals Connecting.
     */
    var networkStatus: NetworkStatus? = null

    var closeEvent = MutableLiveData<Resource<CloseEvent>>()
    /**
     * Set to null once the job started by a rating banner's clear icon ends.
     */
    var ratingBanner = MutableLiveData<BannerModel?>()
    val deliveryChipEnabled = MutableLiveData<ChipModel>()
    val pairPayBanner: MutableLiveData<ChipModel> = MutableLiveData()
    val uiState = MutableLiveData<ToolbarModel>()
    val addressSheetState = MutableLiveData<SearchItemCellModel>()
    val sheetState = MutableLiveData<SearchItemCellModel>()

    suspend fun showPairPayChipIfNecessary() {
        // Any result other than Success, such as a failure, shows up as a disabled chip rather
        // than as an error.
        val enabled = when (val result = pairPayChipEnabledUseCase.get()) {
            is DataResult.Success -> result.data
            else -> false
        }
        // Uses postValue because this runs on the IO dispatcher from refresh. The chip is posted
        // even when disabled, so observers always get a model, with its enabled flag false.
        pairPayBanner.postValue(
            ChipModel(
                R.drawable.ic_map,
                getString(R.string.pair_pay_banner_label_accessibility),
                ::onPairingChipSelected,
                enabled
            )
        )
        // The chip only counts as viewed when it is actually shown
        if (enabled) {
            analytics.trackEventSuspend(PairPayIconViewed)
        }
    }

    /**
     * Each entry posts a new Resource wrapper around the same CloseEvent.
     */
    override fun onEnter() = closeEvent.postValue(Resource(CloseEvent))

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) { onDismissNewBookingCoroutine() }
    }

    override fun refresh() {
        trackAsync(analytics, PickupViewed)

        // Cancelling first stops an older, slower refresh from posting its chips after a newer
        // one.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(Dispatchers.IO) {
            // The two run in sequence, so the pair-pay source is read only after the delivery chip
            // has been posted.
            showDeliveryChipIfNecessary()
            showPairPayChipIfNecessary()
        }

        if (networkStatus == Connecting) {
            // Runs on the main dispatcher, unlike the IO launches elsewhere in this class.
            viewModelScope.launch(Dispatchers.Main) {
                updateBannerContinuation(this@PickupViewModel)
            }
        }
    }

    fun onDeliveryChipSelected() {
        // Launched on IO, so the injected delivery lambda runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            onDeliveryChipSelectedCoroutine()
        }
    }

    /**
     * The selection event is tracked before the injected lambda runs in the same coroutine, so it
     * is sent even if the lambda later throws.
     */
    fun onPairingChipSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackEventSuspend(PairPayIconSelected)
            onPairingChipSelectedCoroutine()
        }
    }

    suspend fun showDeliveryChipIfNecessary() {
        val enabled = when (val result = deliveryChipEnabledUseCase.get()) {
            is DataResult.Success -> result.data
            else -> false
        }
        deliveryChipEnabled.postValue(
            ChipModel(
                R.drawable.ic_shopping_bag,
                getString(R.string.delivery_banner_label_accessibility),
                ::onDeliveryChipSelected,
                enabled
            )
        )
        // The chip only counts as viewed when it is actually shown
        if (enabled) {
            analytics.trackEventSuspend(DeliveryBannerViewedEvent)
        }
    }

    /**
     * coroutineScope returns only after the rating lookup and any child coroutines it starts have
     * finished.
     */
    suspend fun resolveOtherBanners(): BannerModel? {
        return coroutineScope { resolveRatingBannerIfNecessary() }
    }

    // Builds the rating banner for the latest unrated booking, or null when there is none
    private suspend fun resolveRatingBannerIfNecessary(): BannerModel? {
        // A Failure becomes a null booking, and then the start time passed along is null too.
        val booking: Booking? = when (val result = cylaNiaFlow.get()) {
            is DataResult.Success -> result.data
            is DataResult.Failure -> null
        }
        // The subtitle shows the date formatted by dateFormatter.
        return resolveRatingBannerOrNull(booking, booking?.startTime) { cylaNia, date ->
            val subtitle = getFormattedString(
                R.string.latest_trip_rating_section_description,
                dateFormatter.getTripFormattedDate(date)
            )
            BannerModel(
                SimpleCellModel(
                    getString(R.string.latest_trip_rating_section_title),
                    subtitle,
                    endIcon = IconModel(R.drawable.ic_clear) {
                        // invokeOnCompletion fires whether dismiss succeeds, throws or is
                        // cancelled, so the banner is cleared in every case.
                        viewModelScope.launch(Dispatchers.IO) {
                            cylaNiaFlow.dismiss(cylaNia)
                        }.invokeOnCompletion { ratingBanner.postValue(null) }
                    },
                    onClick = {
                        trackAsync(analytics, TripRatingSectionSelectedEvent)
                        viewModelScope.launch(Dispatchers.IO) {
                            // onRateBookingCompletedCoroutine is called when this job ends for any
                            // reason, including a failed rating.
                            rateBookingUseCase(cylaNia)
                        }.invokeOnCompletion { onRateBookingCompletedCoroutine() }
                    }
                ),
                BannerType.RatingBanner
            )
        }
    }

    // The handlers as the pickup continuations and banners read them.

    /** The location-disabled banner's action: the location settings prompt. */
    suspend fun onDeliveryChipClick() = onPairPayChipSelectedCoroutine()

    /** The delivery chip's action: the delivery order. */
    suspend fun onPairPayChipClick() = onDeliveryChipSelectedCoroutine()

    /** The missing-permission banner's action: the app's settings. */
    val onBannerAction: () -> Unit get() = onBannerSelectedCoroutine

    /**
     * Launched on IO in viewModelScope, so the continuation is cancelled if the view model is
     * cleared.
     */
    fun onLocationDisabledAction() {
        viewModelScope.launch(Dispatchers.IO) { onLocationDisabledActionContinuation(this@PickupViewModel) }
    }
}
