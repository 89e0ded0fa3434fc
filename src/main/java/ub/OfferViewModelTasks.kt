package ub

import androidx.lifecycle.Observer
import app.booking.offer.BookButtonClickAction
import app.booking.offer.BookButtonClickHandler
import app.booking.offer.DismissNetworkingBannerAction
import app.booking.offer.DomainOfferProps
import app.booking.offer.FetchFareJob
import app.booking.offer.FetchPrimaryDataJob
import app.booking.offer.OnOfferFailureHandler
import app.booking.offer.fetchConfig
import app.booking.offer.saveCurrentOffer
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.formatting.LocationProvider
import app.formatting.PaymentRepository
import app.navigation.FormattedFare
import app.navigation.Navigator
import app.presentation.common.getFormattedString
import app.presentation.common.getString2
import app.tips.TipType
import com.m7ride.passengerapp.R
import coupon.Coupon
import fare.model.DomainFare
import fare.model.FareType
import kotlinx.coroutines.CoroutineScope
import offers.model.Offer

/**
 * The latest fare of one offer (kept in its DomainOfferProps) and its vehicle type id; both stay
 * null until known.
 */
class OfferState internal constructor(
    internal val props: DomainOfferProps = DomainOfferProps(),
    var vehicleTypeId: String? = null
) {
    var price: DomainFare? by props::domainFare

    /** Whether the error for a fare that could not be had is on screen. */
    var fareErrorShown = false
}

/**
 * Posted each time an offer is shown on the screen.
 */
object OfferShownEvent

/**
 * Rebuilds one of the screen's combined values when one of its sources changes: 0-2 the load
 * state, 3-4 the coupon button, 5-6 the book-later button, 7-8 the notes button, 9-11 the button
 * row.
 */
class OfferScreenObserver(
    private val viewModel: OfferViewModelImpl,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0, 1, 2 -> viewModel.updateLoadState()
            3, 4 -> viewModel.updateCouponButton()
            5, 6 -> viewModel.updateBookLaterButton()
            7, 8 -> viewModel.updateNotesButton()
            else -> viewModel.updateButtons()
        }
    }
}

/**
 * Publishes the combined load state (0 loaded, 1 failed, 2 loading) as the screen's loading and
 * enabled flags.
 */
internal fun OfferViewModelImpl.setLoadState(state: Int) {
    isLoading.postValue(state == 2)
    isEnabled.postValue(state == 0)
}

/**
 * The fare's price and rounded price as display texts; both null while the fare is unknown.
 */
internal fun formatFare(formatter: Navigator, fare: DomainFare?): FormattedFare =
    fare?.let { formatter.format(it) } ?: FormattedFare()

/**
 * Names the kind of fare (fixed, estimated or range); null while the fare is unknown.
 */
internal fun OfferViewModelImpl.priceNote(fare: DomainFare?): String? = when (fare?.type) {
    FareType.FIXED -> getString2(R.string.label_fixed_fare_type)
    FareType.ESTIMATE -> getString2(R.string.label_estimated_fare_type)
    FareType.RANGE -> getString2(R.string.label_range_fare_type)
    null -> null
}

/**
 * The coupon's reduction, shown only on the selected offer; null without a coupon or with a
 * discount of unknown type.
 */
internal fun OfferViewModelImpl.couponLabel(
    priceFormatter: LocationProvider,
    percentFormatter: PaymentRepository,
    coupon: Coupon?,
    isSelected: Boolean
): String? {
    if (!isSelected) return null
    val discount = coupon?.discount ?: return null
    val reduction = when (discount.type) {
        TipType.CURRENCY -> priceFormatter.format(discount.amount)
        // The percentage is shown without a fraction.
        TipType.PERCENTAGE -> percentFormatter.format(discount.percentage?.toInt())
        TipType.UNKNOWN -> return null
    }
    return getFormattedString(R.string.promo_code_reduction_input, reduction)
}

/**
 * The no-fleets dialog's retry: the screen loads again from the start.
 */
internal class NoFleetsRetryAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.initialise()
    }
}

/**
 * The no-fleets dialog's cancel: the offer screen is left.
 */
internal class NoFleetsCancelAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}

/**
 * Places the booking again once the request that asked for the restart has finished.
 */
internal class RebookTask(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.bookingRequestJob?.join()
        viewModel.sendBookingRequest()
    }
}

/**
 * The payment error dialog's action opens the payment methods.
 */
internal class PaymentErrorAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.requestPaymentSheet()
    }
}

/**
 * The card error dialog's action opens the payment methods.
 */
internal class CardErrorAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.requestPaymentSheet()
    }
}

/**
 * The primary button while a prebook date is set; onBookClick tracks it as a prebooking.
 */
internal class PrebookClickAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() = BookButtonClickHandler(viewModel).invoke()
}

/**
 * The primary button while booking for now.
 */
internal class BookClickAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() = BookButtonClickAction(viewModel).invoke()
}

/**
 * Hides the partner fleet banner until the state is reset.
 */
internal class DismissPartnerBannerAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() = DismissNetworkingBannerAction(viewModel).invoke()
}

/**
 * Loads the fleets and the notes, then the saved offer unless an offer is already selected.
 */
internal class InitialLoadTask(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FetchPrimaryDataJob(viewModel)()
}

/**
 * Builds the fleet list once the initial load ends, however it ends.
 */
internal class InitialLoadCompletionHandler(private val viewModel: OfferViewModelImpl) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = OnOfferFailureHandler(viewModel)(cause)
}

/**
 * Loads which option buttons are available, one after another.
 */
internal class OfferOptionsTask(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchConfig()
}

/**
 * Refreshes the shown offer: its ETA first, then its price.
 */
internal class OfferRefreshTask(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateEta().join()
        viewModel.fetchOfferPrices()
    }
}

/**
 * The one follow-up refresh, run on the next initialise; it refreshes the same way.
 */
internal class OfferRefreshFollowUpTask(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateEta().join()
        viewModel.fetchOfferPrices()
    }
}

/**
 * Keeps the offer on screen with the booking and shows it again once its ETA is updated.
 */
internal class EtaUpdatedTask(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveCurrentOffer()
        viewModel.updateOffer()
    }
}

/**
 * Fetches the fare of one offer (FetchFareJob). If the offer has no state any more, the fare is
 * dropped; when the offer on screen got no fare, the error says so and its dismissal asks again.
 */
internal class OfferPriceTask(
    private val viewModel: OfferViewModelImpl,
    private val offer: Offer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FetchFareJob(viewModel, offer)()
        val state = viewModel.activeFleetOfferStates[offer]
        if (state != null && state.price == null && !state.fareErrorShown) {
            state.fareErrorShown = true
            viewModel.bookingEvents.postValue(Resource(GenericDialogErrorEvent(onDismiss = FareRetryAction(viewModel, state))))
        }
    }
}

/**
 * The fare error's dismissal: the fares of the offers on screen are asked for again.
 */
internal class FareRetryAction(private val viewModel: OfferViewModelImpl, private val state: OfferState) : () -> Unit {
    override fun invoke() {
        state.fareErrorShown = false
        viewModel.fetchOfferPrices()
    }
}
