/*
 * Backs a screen that offers payment and booking for a paired ride. On entry it reads the
 * booking's origin and destination, then the fare, and publishes them through LiveData. refresh
 * loads and validates a payment method while none is held. confirm requires a destination; it then
 * either opens the payment method choice through the row's click handler or starts a booking
 * continuation. finalizePairing shows a loader, runs pairUseCase, and on authorization or
 * confirmation posts an event, clears the selection and calls the matching callback, while other
 * non-timeout results post an error. onExit posts a dismiss prompt whose confirm action clears the
 * selection.
 */
package lanroza

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import bookingstatus.BookingStatusSource
import app.analytics.events.PairPayDismissPromptCancelSelectedEvent
import app.analytics.events.PairPayDismissPromptViewedEvent
import app.analytics.events.PairPayOfferConfirmFailedEvent
import app.analytics.events.PairPayOfferConfirmSelectedEvent
import app.analytics.events.PairPayOfferConfirmSucceededEvent
import app.analytics.events.PairPayOfferScreenViewedEvent
import app.address.AddressInfo
import app.address.FetchBookingAddressesUseCase
import app.address.PickupEta
import app.booking.BookingProvider
import app.booking.state2.BookingState
import app.di2.DefaultLoader
import app.di2.DialogEvent2
import app.di2.PairPayOfferLoader
import app.di2.PairingConfirmDismissEvent
import app.di2.PairingServiceErrorEvent
import app.navigation.Navigator
import app.net.Resource
import app.pairing.PairUseCase
import app.payment.PaymentMethodSelector
import app.payment.StripeRepository
import app.payment.methods.PaymentMethodItemModel
import app.payment.methods.PaymentMethodsUseCase
import app.presentation.common.TabsViewModel
import app.presentation.common.getDrawable
import app.presentation.common.getSmallCardIcon
import app.presentation.common.getString2
import app.presentation.common.trackAsync
import app.result.ActionResult
import app.result.DataResult
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.getContentDescription
import com.belronex.core.data.model.payment.getDisplayText
import com.belronex.core.domain.model.address.DomainAddress
import com.m7ride.passengerapp.R
import fare.model.FareType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pairing.PairingSuggestion

/**
 * confirm and requestBooking read paymentMethod, destinationAddress and pendingJob. clearSelection
 * resets the selection after a booking result or a confirmed dismissal.
 */
class LanroZaViewModelImpl internal constructor(
    application: Application,
    val pairingRepository: BookingStatusSource,
    private val addressRepository: FetchBookingAddressesUseCase,
    val tracker: AnalyticsTracker,
    private val bookingProvider: BookingProvider,
    private val fareCalculator: Navigator,
    val onDone: () -> Unit,
    private val bookingSource: PaymentMethodsUseCase,
    val paymentMethodValidator: PaymentMethodSelector,
    val onCancel: () -> Unit,
    private val pairUseCase: PairUseCase,
    val router: StripeRepository,
    private val onPairSuccess: (String, String) -> Unit,
    private val onSubmitError: suspend () -> Unit,
    val onConfirmDismiss: suspend () -> Unit,
    val refreshBooking: suspend () -> Unit
) : TabsViewModel(application), PairingViewModelContract {

    override val carDetails = MutableLiveData<PairingSuggestion>()

    /**
     * Receives fareInfo from refreshFareInfo; the same instance is changed in place and posted
     * again on every refresh.
     */
    override val driverProfile = MutableLiveData<AddressInfo>()

    /**
     * Receives the payment method row built by refreshPaymentMethod, and null from clearSelection.
     */
    override val pairingState = MutableLiveData<PaymentMethodItemModel?>()

    /**
     * Holds the destination's description posted by fetchAddress, which may itself be null.
     */
    override val pairingCode = MutableLiveData<String?>()

    override val driverDetails = MutableLiveData<PairingDriverDetailsViewModel>()

    override val pickupEta = MutableLiveData<PickupEta?>()

    /**
     * Payment method that passed validation, or null.
     */
    var paymentMethod: DomainPaymentMethod? = null

    /*
     * Pairing request in progress, if any.
     */
    var pendingJob: Job? = null

    /**
     * Carries the dismiss prompt built in onExit.
     */
    val dialogLiveData = MutableLiveData<Resource<DialogEvent2>>()

    /**
     * Kept beside the posted value so confirm can read its onClick at once, because postValue
     * reaches the LiveData later on the main thread.
     */
    var paymentMethodState: PaymentMethodItemModel? = null
        private set

    /**
     * The message shown under the form when it cannot be confirmed yet, or null.
     */
    val inlineError = MutableLiveData<String?>()

    /**
     * One instance reused across refreshes: a failure only flips isVisible, so the earlier label
     * and prices stay in it.
     */
    private var fareInfo = AddressInfo()

    /**
     * Gets a LanroZaEvent when a booking reaches authorization or confirmation.
     */
    val eventsLiveData = MutableLiveData<Resource<LanroZaEvent>>()

    private var originAddress: DomainAddress? = null

    /**
     * Gates confirm: while this is null, the inline error shows and nothing is booked.
     */
    var destinationAddress: DomainAddress? = null
        private set

    /**
     * Reads the current booking again on every call, its addresses and fare too: each destination
     * chosen on the destination search since shows with its fare, which the booking is made with.
     */
    override fun onEnter() {
        fetchCurrentBooking()

        // The fare is read only after this address job completes, so it matches the destination
        // just read.
        fetchAddress()
    }

    /** The paired driver and vehicle; a booking that cannot be read offers to try again. */
    private fun fetchCurrentBooking() {
        viewModelScope.launch(Dispatchers.Main, block = { FetchCurrentBookingContinuation(this@LanroZaViewModelImpl).invoke() })
    }

    private suspend fun refreshFareInfo() {
        // A failure still posts fareInfo, now hidden, so observers stop showing an old fare.
        when (val result = bookingProvider.execute()) {
            is DataResult.Failure -> {
                fareInfo.isVisible = false
                driverProfile.postValue(
                    fareInfo
                )
            }
            is DataResult.Success -> {
                fareInfo.apply {
                    // The when has no else branch and is used as a value, so it must cover every
                    // FareType.
                    label =
                        when (result.data.type) {
                            FareType.ESTIMATE -> {
                                getString2(R.string.pair_pay_offer_estimated_fare)
                            }
                            FareType.RANGE -> {
                                getString2(R.string.pair_pay_offer_range_fare)
                            }
                            FareType.FIXED -> {
                                getString2(R.string.pair_pay_offer_fixed_fare)
                            }
                        }
                    // format is called once for each field, on the same fare data.
                    price = fareCalculator.format(result.data).price
                    isVisible = true
                    roundedPrice = fareCalculator.format(result.data).roundedPrice
                }

                driverProfile.postValue(
                    fareInfo
                )

            }
        }
    }

    /**
     * A method is kept only when the use case succeeds and the selector answers
     * RedirectResultSuccess for its id. Any other outcome leaves paymentMethod null, so the next
     * refresh tries again.
     */
    suspend fun refreshPaymentMethod() {
        val method: DomainPaymentMethod? =
            when (val result = bookingSource.execute()) {
                is DataResult.Failure -> null
                is DataResult.Success -> {
                    when (paymentMethodValidator.selectPaymentMethod(result.data.id)) {
                        is ActionResult.RedirectResultSuccess -> {
                            result.data
                        }
                        else -> null
                    }
                }
            }

        paymentMethod = method

        // With no method, the row shows the select prompt and the unknown card icon. A null
        // display text becomes an empty label, and a click goes through
        // OnPaymentMethodSelectedReference.
        paymentMethodState = PaymentMethodItemModel(
            text = if (method == null) getString2(R.string.booking_screen_button_selectPaymentMethod) else method.getDisplayText(getApplication()) ?: "",
            icon = if (method == null) R.drawable.ic_card_unknown_small else method.paymentMethodType.getSmallCardIcon(),
            iconDrawable = getDrawable(if (method != null) method.paymentMethodType.getSmallCardIcon() else R.drawable.ic_card_unknown_small),
            contentDescription = method?.getContentDescription(getApplication()),
            onClick = OnPaymentMethodSelectedReference(this)
        )

        pairingState.postValue(paymentMethodState)
    }

    private suspend fun finalizePairing() {
        // The pairing loader stays up while pairUseCase runs and is swapped back to DefaultLoader
        // before the result is handled.
        addressEvents.postValue(Resource(PairPayOfferLoader))

        val result = pairUseCase.execute()

        addressEvents.postValue(Resource(DefaultLoader))
        // Cleared before branching, so requestBooking can start a new attempt after any outcome,
        // TimedOut included.
        pendingJob = null

        when (result) {
            is BookingState.AuthorizationRequired -> {
                eventsLiveData.postValue(
                    Resource(
                        LanroZaEvent
                    )
                )

                // The selection is cleared before the callback runs, so the callback sees an empty
                // form.
                clearSelection()

                // A null paymentMethodId is passed as an empty string.
                onPairSuccess.invoke(
                    result.paymentMethodId.orEmpty(),
                    result.authorizationClientSecret
                )
            }
            is BookingState.BookingConfirmed -> {
                eventsLiveData.postValue(
                    Resource(
                        LanroZaEvent
                    )
                )

                clearSelection()

                // A confirmed booking ends by invoking the onSubmitError callback.
                trackAsync(tracker, PairPayOfferConfirmSucceededEvent)

                onSubmitError()
            }
            is BookingState.TimedOut -> {
            }

            else -> {
                // Every other state except TimedOut shows an error that carries
                // OnBookingRequestErrorReference. Nothing is cleared, so a retry uses the same
                // selection.
                tripEvents.postValue(
                    Resource(
                        PairingServiceErrorEvent(OnBookingRequestErrorReference(this))
                    )
                )
                trackAsync(tracker, PairPayOfferConfirmFailedEvent)
            }
        }
    }

    /**
     * The plain fields are set right away, while the LiveData values are posted. Afterwards
     * refresh reloads a payment method, and confirm shows the inline error until fetchAddress runs
     * again.
     */
    fun clearSelection() {
        pairingCode.postValue(null)
        pickupEta.postValue(null)
        paymentMethodState = null
        paymentMethod = null
        originAddress = null
        destinationAddress = null
        pairingState.postValue(null)
    }

    private fun fetchAddress() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = addressRepository.execute()

            // On failure, the addresses read earlier are kept.
            if (result is DataResult.Success) {
                originAddress = result.data.origin

                destinationAddress = result.data.destination

                pairingCode.postValue(
                    result.data.destination?.description
                )
            }

        }.invokeOnCompletion {
            // Runs whether the address job succeeded, failed or was cancelled, so the fare is
            // always requested after it.
            viewModelScope.launch(Dispatchers.Main) {
                refreshFareInfo()
            }
        }
    }

    /**
     * The four lambdas are handed to PairingConfirmDismissEvent in order. Only the first changes
     * state, clearing the selection and running the dismiss continuation. The second and fourth
     * both track the same cancel event.
     */
    override fun onExit() {
        dialogLiveData.postValue(
            Resource(
                PairingConfirmDismissEvent(
                    {
                        clearSelection()

                        viewModelScope.launch(Dispatchers.Main) { OnConfirmDismissDialogContinuation(this@LanroZaViewModelImpl).invoke() }
                    }, {
                        trackAsync(tracker, PairPayDismissPromptCancelSelectedEvent)
                    }, {
                        trackAsync(tracker, PairPayDismissPromptViewedEvent)
                    }, {
                        trackAsync(tracker, PairPayDismissPromptCancelSelectedEvent)

                    }
                )
            )
        )
    }

    /**
     * Books the paired ride unless a request is already running.
     */
    fun requestBooking() {
        // A repeat call while a request runs is ignored; finalizePairing sets pendingJob back to
        // null once the use case returns.
        if (pendingJob == null) {
            pendingJob = viewModelScope.launch(Dispatchers.Main) { finalizePairing() }
        }
    }

    /**
     * Confirming needs a destination first; without a payment method the payment method choice
     * opens instead of booking.
     */
    fun confirm() {
        // Tracked on every call, even when a destination is missing.
        trackAsync(tracker, PairPayOfferConfirmSelectedEvent)
        val hasDestination = destinationAddress != null
        // Any earlier inline error is cleared once a destination exists.
        inlineError.postValue(if (hasDestination) null else getString2(R.string.pair_pay_offer_inline_error_message))
        when {
            !hasDestination -> Unit
            // Opens the payment choice through the row's own handler; if refreshPaymentMethod has
            // not built a row yet, nothing happens.
            paymentMethod == null -> paymentMethodState?.onClick?.invoke()
            else -> viewModelScope.launch { SendBookingRequestContinuation(this@LanroZaViewModelImpl).invoke() }
        }
    }

    /**
     * Makes a payment method from the Google Pay payment data, takes it as the booking's method
     * and books. A failure shows the generic error and books nothing.
     */
    suspend fun sendGooglePayToken(paymentDataJson: String) =
        RequestGooglePayPaymentMethodContinuation(this, paymentDataJson).invoke()

    /**
     * The screen view is tracked on each call.
     */
    override fun refresh() {
        trackAsync(tracker, PairPayOfferScreenViewedEvent)

        // The payment method is reloaded only while none is held, so a validated selection
        // survives repeated refreshes.
        if (paymentMethod == null) {
            viewModelScope.launch(Dispatchers.Main) { refreshPaymentMethod() }
        }
    }
}
