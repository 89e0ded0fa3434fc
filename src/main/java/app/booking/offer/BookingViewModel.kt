package app.booking.offer

import androidx.lifecycle.MutableLiveData
import app.di2.DialogEvent2
import app.net.Resource
import domainmodel.DomainFleet
import kotlinx.coroutines.Job
import lk.SaveSelectedOfferUseCase
import offers.model.Offer
import ub.OfferViewModelImpl

/**
 * The offer screen's view model (view model 7, built by BookingViewModelModule): OfferViewModelImpl.
 * The offer screen's jobs in this package name its state and steps as below.
 */
typealias BookingViewModel = OfferViewModelImpl

/** Loads an offer's fare for the booking's route (the view model's errorLogger). */
val OfferViewModelImpl.analyticsLogger get() = errorLogger

val OfferViewModelImpl.analytics get() = analyticsTracker

/** The fare and ETA of each offer on screen. */
internal val OfferViewModelImpl.offerItemStates: Map<Offer, DomainOfferProps>
    get() = activeFleetOfferStates.mapValues { it.value.props }

fun OfferViewModelImpl.updateOfferList() = updateOffer()

/** The offers on screen with their fares, which a new pickup time drops. */
internal val OfferViewModelImpl.visibleOfferItemStates get() = offerItemStates

/** Reads the booking's pickup time again (the book button shows it). */
fun OfferViewModelImpl.fetchBookingDate() = fetchDate()

/** Fetches the fares of the offers on screen. */
fun OfferViewModelImpl.startOfferJobs() = fetchOfferPrices()

/** The fleets (with their offers) for the booking's addresses. */
suspend fun OfferViewModelImpl.loadOffers() = fetchFleets()

/** The offer kept with the booking, whose id the screen restores. */
suspend fun OfferViewModelImpl.loadBookingId() {
    fetchSelectedOffer()
}

fun OfferViewModelImpl.updateFleetOptions() = updateFleets()

fun OfferViewModelImpl.startEtaUpdates(): Job = updateEta()

/** The id of the offer kept with the booking. */
var OfferViewModelImpl.selectedOfferId: String?
    get() = savedOfferId
    set(value) {
        savedOfferId = value
    }

/** The offer to show once the fleets are rebuilt. */
var OfferViewModelImpl.pendingOfferId: String?
    get() = preselectedOfferId
    set(value) {
        preselectedOfferId = value
    }

val OfferViewModelImpl.selectedFleet: DomainFleet? get() = activeFleet

/** Keeps an offer with the booking; null clears it. */
val OfferViewModelImpl.resetUseCase: SaveSelectedOfferUseCase get() = saveSelectedOffer

val OfferViewModelImpl.bookingStatusRepository: SaveSelectedOfferUseCase get() = saveSelectedOffer

suspend fun SaveSelectedOfferUseCase.execute(offer: Offer?) = invoke(offer)

val OfferViewModelImpl.errorLiveData: MutableLiveData<Resource<DialogEvent2>> get() = bookingEvents

val OfferViewModelImpl.genericErrorEvent: MutableLiveData<Resource<DialogEvent2>> get() = bookingEvents

/** Moves on once the booking is placed (the booking navigator's onBookingConfirmed). */
suspend fun OfferViewModelImpl.bookingConfirmedCallback() = onCancelRequested()

var OfferViewModelImpl.partnerBannerShown: Boolean
    get() = isPartnerBannerDismissed
    set(value) {
        isPartnerBannerDismissed = value
    }

fun OfferViewModelImpl.onBookButtonClick() = onBookClick()

suspend fun OfferViewModelImpl.loadBookLaterEnabled() = fetchPrebookEnabled()

suspend fun OfferViewModelImpl.updatePromoCodeConfig() = fetchCouponEligibility()

suspend fun OfferViewModelImpl.updateDriverNotesConfig() = fetchNotesEnabled()

val Offer.offerId: String get() = id

/** The offer screen's prompts (the flight number) go out with its booking events. */
val OfferViewModelImpl.bookingErrorEvent: MutableLiveData<Resource<DialogEvent2>> get() = bookingEvents

/** No other dialog waits on the offer's load here (Google Pay's prompt is for a wallet that is never ready). */
fun OfferViewModelImpl.requestOnLoadDialogs() = Unit

/** The department chosen for a business account's booking: the booking is sent again with it. */
fun OfferViewModelImpl.onDepartmentSubmitted() = sendBookingRequest()
