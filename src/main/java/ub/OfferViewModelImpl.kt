/*
 * Drives the offer step of booking a ride: it loads the saved offer, the fleets for the current
 * pickup and drop-off, the default payment method, coupon, pre-book date and option flags, and
 * turns them into LiveData that the screen observes. initialise starts these loads on background
 * coroutines. When fleets arrive, updateFleets picks a fleet, selectOffer picks an offer, and
 * updateActiveFleetOffers narrows the per-offer states to the one shown, fetches its price and
 * posts the offer card and banner. The three load-state LiveData feed loadState, and the coupon,
 * book-later and notes flags feed mediators that build the option buttons. Booking goes through
 * sendBookingRequest, which keeps a single job, and createBooking turns each BookingResult into a
 * reset, a callback or an error dialog.
 */
package ub

import ab.UpdateEtaUseCase
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.events.BookingViewed
import app.analytics.events.CoverageDispatchErrorViewed
import app.analytics.events.CreateBookingSelected
import app.analytics.events.CreatePrebookSelected
import app.analytics.events.EtaViewedOnBookingEvent
import app.analytics.events.FleetSelectedEvent
import app.analytics.events.NoteToDriverSelectedEvent
import app.analytics.events.PartnerFleetMessageViewedEvent
import app.analytics.events.PrebookSelectedEvent
import app.analytics.events.PromoCodeButtonSelectedEvent
import app.analytics.events.SurgePricingMessageViewedEvent
import session.SessionStore
import analytics.AnalyticsTracker
import app.di2.BookingCapacityDispatchError
import app.di2.BookingUnavailableError
import app.di2.CardErrorDialog
import app.di2.DialogEvent
import app.di2.DialogEvent2
import app.di2.GenericError
import app.di2.DefaultLoader
import app.di2.NoCoverageDispatchError
import app.di2.NoCoverageNativeError
import app.di2.NoFleetsDialog
import app.di2.PaymentErrorDialog
import app.di2.PromoCodeAccountCashErrorDialog
import app.di2.PromoCodeAlreadyAppliedError
import app.di2.PromoCodeExpiredError
import app.di2.PromoCodeExpiryPrebookingError
import app.di2.PromoCodeInvalidErrorDialog
import app.di2.PromoCodeNotSupportedError
import app.di2.OfferLoaderInput
import app.di2.TravelRulesDateTimeError
import app.di2.TravelRulesFrequencyError
import app.di2.TravelRulesLocationError
import app.di2.TravelRulesMaxAmountError
import app.di2.TravelRulesPeriodError
import ui.models.BannerModel
import ui.models.BannerType
import ui.models.PrimaryButtonModel
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.belronex.core.data.model.payment.getContentDescription
import com.belronex.core.data.model.payment.getDisplayText
import com.belronex.core.presentation.AddressFieldType
import com.m7ride.passengerapp.R
import domain.offers.FetchOffersUseCase
import app.payment.methods.PaymentMethodsUseCase
import app.ui.cell.IconModel
import app.ui.cell.SimpleCellModel
import gj.GetCouponUseCase
import app.features.CashOnlyUseCase
import sheet.SheetMode
import vehicle.model.VehicleType
import io.ActionButtonModel
import io.OfferItem
import org.threeten.bp.ZonedDateTime
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import lh.CreateBookingUseCase
import lk.SaveSelectedOfferUseCase
import preferences.AppPreferences
import app.presentation.common.TabsViewModel
import app.presentation.common.HideSheet
import app.presentation.common.getPluralString
import app.presentation.common.getString
import app.presentation.common.getSmallCardIcon
import app.presentation.common.trackAsync
import result.FleetsResult
import app.payment.StripeRepository
import alravel.GetAlraVelUseCase
import app.flightnumber.SaveFlightNumberUseCase
import app.address.BookingAddresses
import domainmodel.DomainFleet
import qe.FleetType
import fleet.Fleet
import offers.model.Offer
import format.DateFormatter
import app.formatting.PaymentRepository
import app.formatting.LocationProvider
import app.booking.state2.BookingResult
import app.fare.OfferFareLoader
import app.booking.offer.BookingConfirmedJob
import app.booking.offer.FetchFleetsLauncher
import app.booking.offer.ResetOfferStateAction
import app.navigation.Navigator
import app.result.ActionResult
import app.result.DataResult
import coupon.Coupon
import ua.FetchFleetsUseCase
import app.payment.selection.SelectPaymentMethodUseCase
import vj.TravelRulesRepository
import app.address.FetchBookingAddressesUseCase
import app.net.Resource
import app.booking.offer.FleetViewModel
import app.booking.offer.OfferViewState
import app.payment.methods.PaymentMethodItemModel

/**
 * Data comes in through use cases and repositories, and navigation and messaging go out through
 * the lambda parameters, so the payment sheet, notes, coupons and dismissal are handled by the
 * caller's code. The suspend callbacks must be invoked from a coroutine.
 */
class OfferViewModelImpl(
    application: Application,
    val getSelectedOffer: FetchOffersUseCase,
    val saveSelectedOffer: SaveSelectedOfferUseCase,
    val fetchFleetsUseCase: FetchFleetsUseCase,
    val getDefaultPaymentMethod: PaymentMethodsUseCase,
    val validatePaymentMethod: SelectPaymentMethodUseCase,
    val errorLogger: OfferFareLoader,
    val updateEtaUseCase: UpdateEtaUseCase,
    val saveFlightNumberUseCase: SaveFlightNumberUseCase,
    val fetchAlraVelUseCase: GetAlraVelUseCase,
    val getPrebookDate: SessionStore,
    val getCoupon: GetCouponUseCase,
    val createBookingUseCase: CreateBookingUseCase,
    val analyticsTracker: AnalyticsTracker,
    val isPrebookingEnabled: CashOnlyUseCase<Boolean>,
    val isPaymentMethodLocked: CashOnlyUseCase<Boolean>,
    val isNotesAvailable: CashOnlyUseCase<Boolean>,
    val isCouponEligible: CashOnlyUseCase<DataResult<Boolean>>,
    val getBookingAddresses: FetchBookingAddressesUseCase,
    val travelRulesRepository: TravelRulesRepository,
    val fareFormatter: Navigator,
    val dateFormatter: DateFormatter,
    val percentFormatter: PaymentRepository,
    val priceFormatter: LocationProvider,
    val bookingPreferences: AppPreferences,
    val isFleetFeatureEnabled: CashOnlyUseCase<DataResult<Boolean>>,
    val isPaymentSelectable: CashOnlyUseCase<DataResult<Boolean>>,
    val stripeRepository: StripeRepository,
    val onAddressFieldChanged: suspend (AddressFieldType, Boolean) -> Unit,
    val onBookLater: () -> Unit,
    val onPaymentSheetRequest: () -> Unit,
    val onNotesClicked: () -> Unit,
    val onShowMessage: (String, String) -> Unit,
    val onCancelRequested: suspend () -> Unit,
    val onBackRequested: () -> Unit,
    val onBookingActionRequired: () -> Unit,
    val onFleetSelected: (DomainFleet) -> Unit,
    val onCouponsClicked: () -> Unit,
    val onDismissed: suspend () -> Unit
) : TabsViewModel(application), OfferViewState {

    // Holds the coroutine of the booking in flight; null means no request is running.
    // createBooking and showBookingError set it back to null so the next tap can start a new
    // request, and requestDismiss cancels it so a late result is dropped.
    var bookingRequestJob: Job? = null
    // The last successful fleet list. It is null after a reset, after an error, or when the list
    // came back empty.
    var fleets: Fleet? = null
    var activeFleet: DomainFleet? = null
    var selectedOffer: Offer? = null
    var paymentMethod: DomainPaymentMethod? = null
    // savedOfferId is the offer id read back in fetchSelectedOffer. preselectedOfferId takes
    // priority over it in selectOffer and is cleared when it no longer matches savedOfferId or
    // when the user switches fleet.
    var savedOfferId: String? = null
    var preselectedOfferId: String? = null
    var prebookDate: ZonedDateTime? = null
    var selectedCoupon: Coupon? = null
    var bookingAddresses: BookingAddresses? = null
    // Set when the fleets service reports no fleets available, so the next fetchFleets runs even
    // if origin and destination have not changed. It is cleared at the start of every fetch that
    // runs and by resetState.
    var forceFleetsRefresh: Boolean = false
    // These two flags gate launchOfferRefresh, so the initial and the follow-up refresh tasks each
    // start at most once until resetState clears both flags.
    var initialRefreshStarted: Boolean = false
    var followUpRefreshStarted: Boolean = false
    var isPartnerBannerDismissed: Boolean = false
    var paymentButtonModel: PaymentMethodItemModel? = null

    // Price jobs started by fetchOfferPrices. A fleet tap cancels all of them before the new
    // fleet's prices are loaded.
    var offerJobs: MutableList<Job> = ArrayList()
    var offerSheetState: SheetMode = SheetMode.WRAP
    // offerStates keeps a state for each offer across fleets, keyed by the Offer itself, and is
    // filled by initOfferStates. activeFleetOfferStates holds at most one entry, the offer shown,
    // and is rebuilt by updateActiveFleetOffers. Both are LinkedHashMaps, so iteration follows
    // insertion order and the first entry is the one updateOffer posts.
    val offerStates: MutableMap<Offer, OfferState> = LinkedHashMap()
    val activeFleetOfferStates: MutableMap<Offer, OfferState> = LinkedHashMap()
    var fleetItems = MutableLiveData<List<FleetViewModel>?>()
    var offer = MutableLiveData<OfferItem?>()
    val paymentButton = MutableLiveData<PaymentMethodItemModel?>()
    val banner = MutableLiveData<BannerModel?>()

    var offerShown = MutableLiveData<Resource<OfferShownEvent>>()
    val primaryButton = MutableLiveData<PrimaryButtonModel>()
    val sheetCommand = MutableLiveData<Resource<HideSheet>>()
    val errorDialogEvent = MutableLiveData<Resource<DialogEvent>>()
    val couponApplied = MutableLiveData<Boolean>()
    val prebookDateSet = MutableLiveData<Boolean>()
    val notesAdded = MutableLiveData<Boolean>()
    val couponEligible = MutableLiveData<Boolean>()
    val prebookEnabled = MutableLiveData<Boolean>()
    val notesEnabled = MutableLiveData<Boolean>()

    // Each option button is a mediator over two flags: whether the option is available and whether
    // it is already in use. updateCouponButton, updateBookLaterButton and updateNotesButton post
    // their built model straight into these mediators.
    val couponButton = MediatorLiveData<ActionButtonModel?>().apply {
        addSource(couponApplied, OfferScreenObserver(this@OfferViewModelImpl, 3))
        addSource(couponEligible, OfferScreenObserver(this@OfferViewModelImpl, 4))
    }
    val bookLaterButton = MediatorLiveData<ActionButtonModel?>().apply {
        addSource(prebookDateSet, OfferScreenObserver(this@OfferViewModelImpl, 5))
        addSource(prebookEnabled, OfferScreenObserver(this@OfferViewModelImpl, 6))
    }
    val notesButton = MediatorLiveData<ActionButtonModel?>().apply {
        addSource(notesAdded, OfferScreenObserver(this@OfferViewModelImpl, 7))
        addSource(notesEnabled, OfferScreenObserver(this@OfferViewModelImpl, 8))
    }
    // Combines the three option mediators. updateButtons posts them in coupon, book-later, notes
    // order and drops absent options, so the list holds zero to three buttons.
    val buttons = MediatorLiveData<List<ActionButtonModel>>().apply {
        addSource(couponButton, OfferScreenObserver(this@OfferViewModelImpl, 9))
        addSource(bookLaterButton, OfferScreenObserver(this@OfferViewModelImpl, 10))
        addSource(notesButton, OfferScreenObserver(this@OfferViewModelImpl, 11))
    }

    // The offer screen's view state reads the states above.
    override val offerState get() = offer
    override val options get() = buttons
    override val bookingState get() = paymentButton
    override val promoState get() = primaryButton
    override val driverNotesState get() = banner

    // Load states: 0 = loaded, 1 = failed, 2 = loading
    var fleetsLoadState = MutableLiveData<Int>().apply { value = 2 }
    var paymentLoadState = MutableLiveData<Int>().apply { value = 2 }
    var selectedOfferLoadState = MutableLiveData<Int>().apply { value = 2 }
    // Mediator over the three load states; updateLoadState derives the combined state from their
    // current values.
    var loadState = MediatorLiveData<Unit>().apply {
        addSource(selectedOfferLoadState, OfferScreenObserver(this@OfferViewModelImpl, 0))
        addSource(fleetsLoadState, OfferScreenObserver(this@OfferViewModelImpl, 1))
        addSource(paymentLoadState, OfferScreenObserver(this@OfferViewModelImpl, 2))
    }

    // Marks the offer load as running. On success it stores the returned offer's id in
    // savedOfferId and marks the load as loaded. On failure it marks the load as failed and
    // returns null, and savedOfferId keeps its previous value.
    suspend fun fetchSelectedOffer(): String? {
        selectedOfferLoadState.postValue(2)
        val result = getSelectedOffer()
        return if (result is DataResult.Success) {
            savedOfferId = result.data.id
            selectedOfferLoadState.postValue(0)
            savedOfferId
        } else {
            selectedOfferLoadState.postValue(1)
            null
        }
    }

    // Returns at once when canFetchFleets reports unchanged addresses and no forced refresh,
    // leaving the current fleets and load state untouched. Otherwise it clears the banner and the
    // force flag before asking for fleets, so a later call refetches only if something sets the
    // flag again.
    suspend fun fetchFleets() {
        if (!canFetchFleets()) return
        banner.postValue(null)
        forceFleetsRefresh = false
        fleetsLoadState.postValue(2)
        when (val result = fetchFleetsUseCase()) {
            is FleetsResult.Success -> {
                resetFleetViewModelData()
                // A success with an empty list is treated as a failure, after the previous fleet
                // data has already been cleared.
                if (result.fleets.fleets.isNotEmpty()) {
                    fleets = result.fleets
                    fleetsLoadState.postValue(0)
                } else {
                    fleetsLoadState.postValue(1)
                }
            }
            is FleetsResult.Unavailable -> {
                // No fleets are available. The force flag lets the dialog's retry path refetch for
                // the same addresses, the sheet is hidden, and the load state is posted as loaded
                // rather than failed.
                forceFleetsRefresh = true
                offerSheetState = SheetMode.HIDDEN
                sheetCommand.postValue(Resource(HideSheet))
                bookingEvents.postValue(Resource(NoFleetsDialog(NoFleetsRetryAction(this), NoFleetsCancelAction(this))))
                fleetsLoadState.postValue(0)
            }
            is FleetsResult.Error -> {
                resetFleetViewModelData()
                fleetsLoadState.postValue(1)
            }
        }
    }

    // With no payment method, the button prompts the user to select one and uses the unknown-card
    // icon. Otherwise it shows the method's display text (empty when that is null) and its small
    // card icon. The click listener can be null; see getSelectedPaymentMethodClickListener.
    suspend fun buildPaymentButton(): PaymentMethodItemModel {
        val currentMethod = paymentMethod
        val text = if (currentMethod == null) {
            getString(R.string.booking_screen_button_selectPaymentMethod)
        } else {
            currentMethod.getDisplayText(getApplication()) ?: ""
        }
        val methodForIcon = paymentMethod
        val icon = if (methodForIcon == null) {
            R.drawable.ic_card_unknown_small
        } else {
            methodForIcon.paymentMethodType.getSmallCardIcon()
        }
        val contentDescription = paymentMethod?.getContentDescription(getApplication())
        val onClick = getSelectedPaymentMethodClickListener()
        return PaymentMethodItemModel(
            text = text,
            icon = icon,
            contentDescription = contentDescription,
            onClick = onClick
        )
    }

    // The analytics event depends on whether a pre-book date is set. Without a payment method, the
    // tap opens the payment sheet instead, and no booking request is sent.
    fun onBookClick() {
        val event = if (prebookDate == null) CreateBookingSelected else CreatePrebookSelected
        trackAsync(analyticsTracker, event)
        if (paymentMethod == null) {
            onPaymentSheetRequest()
        } else {
            sendBookingRequest()
        }
    }

    suspend fun createBooking() {
        // The booking loader input is posted before the call, and DefaultLoader is posted after it
        // in every case, including exceptions. A thrown error also clears bookingRequestJob so the
        // user can try again, then propagates to the coroutine.
        addressEvents.postValue(Resource(OfferLoaderInput))
        val result = try {
            createBookingUseCase()
        } catch (e: Throwable) {
            bookingRequestJob = null
            throw e
        } finally {
            addressEvents.postValue(Resource(DefaultLoader))
        }
        // Results are applied only while the job is still live. A job cancelled by requestDismiss,
        // or a null job, drops the outcome without any feedback. The confirmed, booked and restart
        // outcomes reset the state first, and the coded error results all go through
        // getBookingErrorEvent.
        if (bookingRequestJob?.isCancelled == false) {
            when (result) {
                is BookingResult.Confirmed -> {
                    resetState()
                    onShowMessage(result.reference, result.id)
                }
                is BookingResult.Booked -> {
                    resetState()
                    BookingConfirmedJob(this)()
                }
                is BookingResult.Restart -> {
                    resetState()
                    resetState()
                    viewModelScope.launch(Dispatchers.IO, block = RebookTask(this))
                }
                is BookingResult.PaymentDeclined ->
                    showBookingError(Resource(PaymentErrorDialog(PaymentErrorAction(this))))
                is BookingResult.CardDeclined ->
                    showBookingError(Resource(CardErrorDialog(CardErrorAction(this))))
                is BookingResult.AuthenticationRequired -> onBackRequested()
                is BookingResult.VerificationRequired -> onBookingActionRequired()
                is BookingResult.Unavailable -> bookingEvents.postValue(Resource(BookingUnavailableError))
                is BookingResult.CommandError ->
                    showBookingError(Resource(getBookingErrorEvent(result.error?.code)))
                is BookingResult.PromoError ->
                    showBookingError(Resource(getBookingErrorEvent(result.error?.code)))
                is BookingResult.CoverageError ->
                    showBookingError(Resource(getBookingErrorEvent(result.error?.code)))
                is BookingResult.RuleError ->
                    showBookingError(Resource(getBookingErrorEvent(result.error?.code)))
                is BookingResult.ValidationError ->
                    showBookingError(Resource(getBookingErrorEvent(result.error?.code)))
                is BookingResult.Cancelled -> Unit
                else -> bookingEvents.postValue(Resource(GenericError))
            }
        }
        // Cleared after every outcome that did not throw, so another tap can start a new booking.
        bookingRequestJob = null
    }

    // A non-null date turns the primary button into the pre-book form, with the formatted trip
    // date as subtitle. Null restores the plain book-ride button. prebookDateSet mirrors the
    // choice for the book-later option.
    fun onPrebookDateFetched(date: ZonedDateTime?) {
        prebookDate = date
        if (date != null) {
            val title = getString(R.string.booking_screen_button_book_prebook_state)
            val subtitle = dateFormatter.getTripFormattedDate(date)
            primaryButton.postValue(
                PrimaryButtonModel(title = title, subtitle = subtitle, onClick = PrebookClickAction(this))
            )
            prebookDateSet.postValue(true)
        } else {
            val title = getString(R.string.booking_screen_button_bookRide)
            primaryButton.postValue(PrimaryButtonModel(title = title, onClick = BookClickAction(this)))
            prebookDateSet.postValue(false)
        }
    }

    suspend fun fetchNotesEnabled() {
        val target = notesEnabled
        target.postValue(isNotesAvailable.execute())
    }

    // A failed eligibility check counts as not eligible, so buildActionButton yields no coupon
    // button.
    suspend fun fetchCouponEligibility() {
        val eligible = when (val result = isCouponEligible.execute()) {
            is DataResult.Success -> result.data
            is DataResult.Failure -> false
        }
        couponEligible.postValue(eligible)
    }

    suspend fun fetchPrebookEnabled() {
        val target = prebookEnabled
        target.postValue(isPrebookingEnabled.execute())
    }

    // Returns null, which leaves the payment button without an action, when the payment method is
    // locked or the method is one of the two business types. Any other method, or no method, opens
    // the payment sheet.
    suspend fun getSelectedPaymentMethodClickListener(): (() -> Unit)? {
        val locked = isPaymentMethodLocked.execute()
        if (locked) return null
        return when (paymentMethod?.paymentMethodType) {
            DomainPaymentMethodType.LEGACY_BUSINESS, DomainPaymentMethodType.BUSINESS_SOLUTION -> null
            else -> ::requestPaymentSheet
        }
    }

    fun requestPaymentSheet() {
        onPaymentSheetRequest()
    }

    // When travel rules are disabled, every code maps to GenericError. Otherwise each of the five
    // rule codes gets its own dialog whose title wraps the rule name; for example,
    // BOOKING-COMMAND-62 puts the amount-rule name into booking_error_travel_rule_title. Any other
    // code gives a null title and GenericError.
    suspend fun getTravelRulesErrorEvent(code: String?): DialogEvent2 {
        if (!travelRulesRepository.isEnabled()) {
            return GenericError
        }
        val ruleTitle = when (code) {
            "BOOKING-COMMAND-60" -> getString(R.string.frequency_rule_title)
            "BOOKING-COMMAND-61" -> getString(R.string.date_time_rule_title)
            "BOOKING-COMMAND-62" -> getString(R.string.amount_rule_title)
            "BOOKING-COMMAND-63" -> getString(R.string.location_rule_title)
            "BOOKING-COMMAND-72" -> getString(R.string.period_rule_title)
            else -> null
        }
        val title = if (ruleTitle == null) {
            null
        } else {
            getString(R.string.booking_error_travel_rule_title, ruleTitle)
        }
        return when (code) {
            "BOOKING-COMMAND-60" -> TravelRulesFrequencyError(title)
            "BOOKING-COMMAND-61" -> TravelRulesDateTimeError(title)
            "BOOKING-COMMAND-62" -> TravelRulesMaxAmountError(title)
            "BOOKING-COMMAND-63" -> TravelRulesLocationError(title)
            "BOOKING-COMMAND-72" -> TravelRulesPeriodError(title)
            else -> GenericError
        }
    }

    // Shared by the three option buttons. The button exists only when availability is exactly
    // true, so both false and a not-yet-posted null give null. A null selection flag shows as not
    // selected.
    fun buildActionButton(
        isAvailable: Boolean?,
        isSelected: Boolean?,
        text: String,
        icon: Int,
        onClick: () -> Unit
    ): ActionButtonModel? {
        return if (isAvailable == true) {
            ActionButtonModel(icon, text, isSelected ?: false, onClick)
        } else {
            null
        }
    }

    // Used for the dialog outcomes of createBooking. It stops the loader and frees
    // bookingRequestJob before showing the dialog, so a retry from the dialog can send a new
    // request.
    fun showBookingError(event: Resource<DialogEvent2>) {
        addressEvents.postValue(Resource(DefaultLoader))
        bookingRequestJob = null
        bookingEvents.postValue(event)
    }

    // Gives every offer of the active fleet a fresh state tagged with its vehicle type name,
    // replacing any state already stored for that offer. Entries for other fleets' offers stay in
    // the map. Does nothing when no fleet is active.
    fun initOfferStates() {
        activeFleet?.offers?.forEach { offer ->
            val state = OfferState()
            state.vehicleTypeId = offer.vehicleType.name
            offerStates[offer] = state
        }
    }

    // The first call starts the initial refresh task and the second starts the follow-up task.
    // Later calls do nothing until resetState clears both flags.
    fun launchOfferRefresh() {
        if (!initialRefreshStarted) {
            initialRefreshStarted = true
            viewModelScope.launch(Dispatchers.IO, block = OfferRefreshTask(this))
        } else if (!followUpRefreshStarted) {
            followUpRefreshStarted = true
            viewModelScope.launch(Dispatchers.IO, block = OfferRefreshFollowUpTask(this))
        }
    }

    // Clears both offer ids, the stored selection and the fleet data. Unlike resetState, it keeps
    // the coupon, the addresses and the refresh flags.
    suspend fun resetFleetViewModelData() {
        preselectedOfferId = null
        saveSelectedOffer(null)
        savedOfferId = null
        activeFleet = null
        selectedOffer = null
        fleets = null
    }

    fun sendBookingRequest() {
        // Repeated taps while a request is in flight are ignored, so only one booking is created
        // per request. The job is kept before it starts, so createBooking always sees its own job.
        if (bookingRequestJob == null) {
            bookingRequestJob = viewModelScope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
                createBooking()
            }
            bookingRequestJob?.start()
        }
    }

    fun selectFleet(index: Int) {
        val fleet = fleets?.fleets?.getOrNull(index)
        activeFleet = fleet
        // The coupon is kept when it is for any fleet (no fleet id) or belongs to the newly active
        // fleet. An index out of range leaves activeFleet null.
        if (selectedCoupon?.fleetId != null && selectedCoupon?.fleetId != fleet?.id) {
            selectedCoupon = null
            couponApplied.postValue(false)
        }
    }

    // Returns the job so selectOffer can react when the ETA update finishes. When no offer is
    // selected, a null vehicle type name is passed on.
    fun updateEta(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            updateEtaUseCase(selectedOffer?.vehicleType?.name)
        }
    }

    // The combined state is loaded only when all three are loaded; otherwise any failure wins over
    // loading. Example: fleets 0, offer 1, payment 2 gives failed. If a value is still null and
    // none of them is 1 or 2, no state is set.
    fun updateLoadState() {
        if (fleetsLoadState.value == 0 && selectedOfferLoadState.value == 0 && paymentLoadState.value == 0) {
            setLoadState(0)
            return
        }
        if (fleetsLoadState.value == 1 || selectedOfferLoadState.value == 1 || paymentLoadState.value == 1) {
            setLoadState(1)
            return
        }
        if (fleetsLoadState.value == 2 || selectedOfferLoadState.value == 2 || paymentLoadState.value == 2) {
            setLoadState(2)
        }
    }

    // A surge banner for the selected offer's price takes precedence. Only when there is none does
    // the partner-fleet banner apply, and only until the user dismisses it. Posting null clears
    // any banner shown before.
    fun updateBanner() {
        val target = banner
        var bannerModel: BannerModel? = null
        val offer = selectedOffer
        if (offer != null) {
            val surge = activeFleetOfferStates[offer]?.price?.surgePrice
            if (surge != null) {
                // The fare carries the surge as a multiplier of the usual price; it is shown as the
                // percentage added, without a fraction (1.5 gives 50).
                val value = percentFormatter.format(((surge.multiplier - 1) * 100).roundToInt())
                // An empty formatted percentage suppresses both the surge banner and its analytics
                // event, so the partner banner is considered instead.
                if (value.isNotEmpty()) {
                    trackAsync(analyticsTracker, SurgePricingMessageViewedEvent)
                    bannerModel = BannerModel(
                        SimpleCellModel(title = getString(R.string.surge_pricing_message, value)),
                        BannerType.SurgeBanner
                    )
                }
            }
        }
        if (bannerModel == null) {
            if (activeFleet?.type == FleetType.PARTNER && !isPartnerBannerDismissed) {
                trackAsync(analyticsTracker, PartnerFleetMessageViewedEvent)
                bannerModel = BannerModel(
                    SimpleCellModel(
                        title = getString(R.string.partner_fleet_message),
                        endIcon = IconModel(resourceId = R.drawable.ic_clear, onClick = DismissPartnerBannerAction(this))
                    ),
                    BannerType.NetworkingBanner
                )
            }
        }
        target.postValue(bannerModel)
    }

    fun updateNotesButton() {
        notesButton.postValue(
            buildActionButton(
                notesEnabled.value,
                notesAdded.value,
                getString(R.string.booking_screen_button_notes),
                R.drawable.ic_note,
                ::onNotesClick
            )
        )
    }

    fun onNotesClick() {
        trackAsync(analyticsTracker, NoteToDriverSelectedEvent)
        onNotesClicked()
    }

    // Builds an item for each entry of activeFleetOfferStates, which updateActiveFleetOffers
    // limits to one, but posts only the first. An empty map posts null and skips the offer-shown
    // event. The banner is refreshed last so it matches the offer just posted.
    fun updateOffer() {
        val items = ArrayList<OfferItem>(activeFleetOfferStates.size)
        for ((offer, state) in activeFleetOfferStates) {
            val price = state.price
            val coupon = selectedCoupon
            val current = selectedOffer
            var onInfoClick: ((String) -> Unit)? = null
            val isSelected = current?.id == offer.id
            // The info action exists only when the active fleet has more than one offer. It reads
            // activeFleet at tap time, not when the item is built.
            if ((activeFleet?.offers?.size ?: 0) > 1) {
                onInfoClick = { _: String ->
                    val fleet = activeFleet
                    if (fleet != null) {
                        onFleetSelected(fleet)
                    }
                }
            }
            val capacity = offer.seats
            // The icon depends only on seat count: up to six seats shows the car, and seven or
            // more shows the van.
            val icon = when (offer.vehicleType) {
                VehicleType.WHEELCHAIR -> if (capacity <= 6) {
                    com.m7ride.passengerapp.booking.R.drawable.ic_offer_car
                } else {
                    com.m7ride.passengerapp.booking.R.drawable.ic_offer_van
                }
                else -> if (capacity <= 6) {
                    com.m7ride.passengerapp.booking.R.drawable.ic_offer_car
                } else {
                    com.m7ride.passengerapp.booking.R.drawable.ic_offer_van
                }
            }
            val passengerCount = offer.seats
            val passengers = getPluralString(
                R.plurals.offers_screen_label_passengers,
                passengerCount,
                passengerCount.toString()
            )
            val isWheelchair = VehicleType.WHEELCHAIR == offer.vehicleType
            // Fare, price note and fare details all come from the state's price, which is null for
            // a fresh OfferState until something sets it. The coupon note also depends on whether
            // this offer is the selected one.
            val fare = formatFare(fareFormatter, price).price
            val priceNote = priceNote(price)
            val fareDetails = formatFare(fareFormatter, price).roundedPrice
            val couponNote = couponLabel(priceFormatter, percentFormatter, coupon, isSelected)
            items.add(
                OfferItem(
                    id = offer.id,
                    name = offer.name,
                    icon = icon,
                    passengers = passengers,
                    fare = fare,
                    fareDetails = fareDetails,
                    priceNote = priceNote,
                    couponNote = couponNote,
                    isWheelchair = isWheelchair,
                    onInfoClick = onInfoClick
                )
            )
        }
        val first = items.firstOrNull()
        offer.postValue(first)
        if (first != null) {
            offerShown.postValue(Resource(OfferShownEvent))
        }
        updateBanner()
    }

    // Reads the mediators' current values. Because postValue applies its value later on the main
    // thread, a button posted just before this call may not be included yet.
    fun updateButtons() {
        val list = listOf(couponButton.value, bookLaterButton.value, notesButton.value)
        buttons.postValue(list.filterNotNull())
    }

    fun updateBookLaterButton() {
        bookLaterButton.postValue(
            buildActionButton(
                prebookEnabled.value,
                prebookDateSet.value,
                getString(R.string.pre_booking_offer_screen_cta_label),
                R.drawable.ic_calendar,
                ::onBookLaterClick
            )
        )
    }

    fun onBookLaterClick() {
        trackAsync(analyticsTracker, PrebookSelectedEvent)
        onBookLater()
    }

    fun updateCouponButton() {
        couponButton.postValue(
            buildActionButton(
                couponEligible.value,
                couponApplied.value,
                getString(R.string.promo_code_offer_button_title),
                R.drawable.ic_tag,
                ::onCouponsClick
            )
        )
    }

    fun onCouponsClick() {
        trackAsync(analyticsTracker, PromoCodeButtonSelectedEvent)
        onCouponsClicked()
    }

    // Rebuilds the shown-offer map with a single entry. It uses the preselected offer when that
    // offer is found among the offerStates keys (from any fleet initialised so far), and otherwise
    // the active fleet's first offer, reusing its stored state or a fresh one. With no active
    // fleet the map stays empty, so no prices are fetched and updateOffer posts null.
    fun updateActiveFleetOffers() {
        activeFleetOfferStates.clear()
        val fleet = activeFleet
        if (fleet != null) {
            val preselectedId = preselectedOfferId
            var restored = false
            if (preselectedId != null) {
                val offer = offerStates.keys.firstOrNull { it.id == preselectedId }
                if (offer != null) {
                    activeFleetOfferStates[offer] = offerStates[offer] ?: OfferState()
                    restored = true
                }
            }
            if (!restored) {
                val offer = fleet.offers.firstOrNull()
                if (offer != null) {
                    activeFleetOfferStates[offer] = offerStates[offer] ?: OfferState()
                }
            }
        }
        fetchOfferPrices()
        updateOffer()
    }

    /** The offer screen loads each time it is entered. */
    override fun onEnter() = initialise()

    // Resets the sheet to WRAP, then starts the initial load and attaches its completion handler.
    // After that it launches the payment, coupon and date fetches and the options task, then asks
    // for an offer refresh. The launched coroutines run concurrently on the IO dispatcher.
    fun initialise() {
        offerSheetState = SheetMode.WRAP
        val job = viewModelScope.launch(Dispatchers.IO, block = InitialLoadTask(this))
        job.invokeOnCompletion(InitialLoadCompletionHandler(this))
        fetchPaymentInfo()
        fetchCoupon()
        fetchDate()
        viewModelScope.launch(Dispatchers.IO, block = OfferOptionsTask(this))
        launchOfferRefresh()
    }

    // Cancels any booking in flight first, so its result is dropped, then clears the preselection
    // and the view state synchronously. Clearing the stored offer and calling onDismissed happen
    // afterwards on a background coroutine.
    override fun requestDismiss() {
        bookingRequestJob?.cancel()
        preselectedOfferId = null
        resetState()
        viewModelScope.launch(Dispatchers.IO) {
            saveSelectedOffer(null)
            onDismissed()
        }
    }

    // Always stores the latest addresses, so two calls with the same addresses return true and
    // then false unless forceFleetsRefresh is set. A failed address lookup stores null; if the
    // previous value was also null, the addresses count as unchanged.
    suspend fun canFetchFleets(): Boolean {
        val addresses = when (val result = getBookingAddresses.execute()) {
            is DataResult.Success -> result.data
            is DataResult.Failure -> null
        }
        val unchanged = addresses?.origin == bookingAddresses?.origin &&
            addresses?.destination == bookingAddresses?.destination
        bookingAddresses = addresses
        return !unchanged || forceFleetsRefresh
    }

    // Clears the selection, coupon, addresses and refresh flags. paymentMethod, prebookDate,
    // preselectedOfferId and both offer-state maps are left as they are.
    fun resetState() {
        savedOfferId = null
        activeFleet = null
        selectedOffer = null
        fleets = null
        isPartnerBannerDismissed = false
        forceFleetsRefresh = false
        initialRefreshStarted = false
        followUpRefreshStarted = false
        selectedCoupon = null
        bookingAddresses = null
    }

    // Each visit tracks the booking view. The payment method is refetched only when none is held,
    // so a method already chosen is kept when the user returns.
    override fun refresh() {
        trackAsync(analyticsTracker, BookingViewed)
        if (paymentMethod == null) {
            fetchPaymentInfo()
        }
    }

    // Picks the offer in this order: the preselected id, the current selection, the saved id, then
    // the active fleet's first offer. With no active fleet, the selection becomes null. Once the
    // ETA job completes, whether normally, by failure or by cancellation, the ETA-updated task
    // starts and the ETA view is tracked.
    fun selectOffer() {
        var offer = activeFleet?.offers?.firstOrNull { it.id == preselectedOfferId }
        if (offer == null) {
            offer = activeFleet?.offers?.firstOrNull { it.id == selectedOffer?.id }
        }
        if (offer == null) {
            offer = activeFleet?.offers?.firstOrNull { it.id == savedOfferId }
                ?: activeFleet?.offers?.getOrNull(0)
        }
        selectedOffer = offer
        val job = updateEta()
        job.invokeOnCompletion {
            viewModelScope.launch(Dispatchers.IO, block = EtaUpdatedTask(this))
            trackAsync(analyticsTracker, EtaViewedOnBookingEvent)
        }
    }

    // The selected fleet is the one containing savedOfferId; it falls back to index 0 when no
    // fleet contains it or there is no list. Example: a saved offer found in the third fleet gives
    // index 2, which is built as selected and not selectable, while the others are selectable.
    fun updateFleets() {
        val fleetList = fleets?.fleets
        var selectedIndex = if (fleetList != null) {
            fleetList.indexOfFirst { fleet ->
                fleet.offers.indexOfFirst { savedOfferId == it.id } != -1
            }
        } else {
            0
        }
        if (selectedIndex < 0) {
            selectedIndex = 0
        }
        val items = fleets?.fleets?.mapIndexed { index, fleet ->
            FleetViewModel(fleet.id, fleet.name.orEmpty(), index == selectedIndex, index != selectedIndex) { position: Int ->
                val currentItems = fleetItems.value
                // A tap on the fleet that is already selected, or on a position outside the list,
                // is ignored. Otherwise pending price jobs are cancelled and the selection flags
                // are swapped on the existing items before the same list is posted again.
                if (currentItems != null && currentItems.getOrNull(position)?.isSelected == false) {
                    trackAsync(analyticsTracker, FleetSelectedEvent)
                    for (job in offerJobs) {
                        job.cancel()
                    }
                    val previous = currentItems.firstOrNull { it.isSelected }
                    previous?.isSelected = false
                    previous?.isSelectable = true
                    val next = currentItems.getOrNull(position)
                    next?.isSelected = true
                    next?.isSelectable = false
                    selectFleet(position)
                    fleetItems.postValue(currentItems)
                    // All offer ids are cleared so selectOffer falls back to the new fleet's first
                    // offer.
                    if (activeFleet != null) {
                        initOfferStates()
                        preselectedOfferId = null
                        selectedOffer = null
                        savedOfferId = null
                        selectOffer()
                        updateActiveFleetOffers()
                    }
                }
            }
        }
        fleetItems.postValue(items)
        selectFleet(selectedIndex)
        initOfferStates()
        val preselectedId = preselectedOfferId
        // A preselection that differs from the saved offer is dropped before the offer is chosen,
        // so in selectOffer a preselected id wins only when it equals savedOfferId.
        if (preselectedId != null && preselectedId != savedOfferId) {
            preselectedOfferId = null
        }
        selectOffer()
        updateActiveFleetOffers()
    }

    // notesAdded becomes true only when reading the notes succeeds; a failure counts as no notes.
    fun fetchAlraVel() {
        viewModelScope.launch(Dispatchers.IO) {
            val target = notesAdded
            target.postValue(fetchAlraVelUseCase.getNotes() is DataResult.Success)
        }
    }

    // A failed lookup clears the coupon. couponApplied is posted from the result in both cases.
    fun fetchCoupon() {
        viewModelScope.launch(Dispatchers.IO) {
            selectedCoupon = when (val result = getCoupon()) {
                is DataResult.Success -> result.data
                is DataResult.Failure -> null
            }
            couponApplied.postValue(selectedCoupon != null)
        }
    }

    // A failed date lookup is handled the same as having no pre-book date.
    fun fetchDate() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = getPrebookDate.getBookingDate()) {
                is DataResult.Success -> onPrebookDateFetched(result.data)
                is DataResult.Failure -> onPrebookDateFetched(null)
            }
        }
    }

    // Starts one OfferPriceTask for each shown offer and records each job in offerJobs so a fleet
    // change can cancel it.
    fun fetchOfferPrices() {
        for ((offer, _) in activeFleetOfferStates) {
            val job = viewModelScope.launch(Dispatchers.IO, block = OfferPriceTask(this, offer))
            offerJobs.add(job)
        }
    }

    // The default method is kept only if SelectPaymentMethodUseCase accepts it; otherwise the
    // method is null. The payment load state is posted as loaded whether or not a method was kept,
    // and then the button is rebuilt from the result and posted.
    fun fetchPaymentInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            paymentMethod = when (val result = getDefaultPaymentMethod.execute()) {
                is DataResult.Success ->
                    if (validatePaymentMethod.execute(result.data) is ActionResult.Success) result.data else null
                is DataResult.Failure -> null
            }
            paymentLoadState.postValue(0)
            paymentButtonModel = buildPaymentButton()
            paymentButton.postValue(paymentButtonModel)
        }
    }

    // Maps booking error codes to dialogs: the listed promo codes from 46 to 53, the coverage and
    // capacity codes 56 to 58, and the travel-rule codes, which are passed to
    // getTravelRulesErrorEvent. A null or unlisted code gives GenericError. The code 56 dialog
    // carries a callback that tracks the coverage error view, and the code 57 dialog carries the
    // reset and fleet-fetch actions.
    suspend fun getBookingErrorEvent(code: String?): DialogEvent2 {
        return when (code) {
            "BOOKING-COMMAND-46" -> PromoCodeInvalidErrorDialog
            "BOOKING-COMMAND-47" -> PromoCodeAlreadyAppliedError
            "BOOKING-COMMAND-48" -> PromoCodeExpiredError
            "BOOKING-COMMAND-49" -> PromoCodeAccountCashErrorDialog
            "BOOKING-COMMAND-51" -> PromoCodeNotSupportedError
            "BOOKING-COMMAND-53" -> PromoCodeExpiryPrebookingError
            "BOOKING-COMMAND-56" -> NoCoverageDispatchError(
                onShownCallback = { trackAsync(analyticsTracker, CoverageDispatchErrorViewed) }
            )
            "BOOKING-COMMAND-57" -> NoCoverageNativeError(ResetOfferStateAction(this), FetchFleetsLauncher(this))
            "BOOKING-COMMAND-58" -> BookingCapacityDispatchError
            "BOOKING-COMMAND-60",
            "BOOKING-COMMAND-61",
            "BOOKING-COMMAND-62",
            "BOOKING-COMMAND-63",
            "BOOKING-COMMAND-72" -> getTravelRulesErrorEvent(code)
            else -> GenericError
        }
    }
}
