/*
 * Backs the delivery order form by loading the addresses, customer name, payment method, delivery
 * type, booking date and fare into LiveData fields the screen observes, and by turning the booking
 * request's outcome into dialog events, analytics and navigation callbacks. load runs loadForm,
 * which awaits the address, name, payment and delivery type fetches in that order and then starts
 * the date, route and login lookups in their own IO coroutines. Most form data lives in one
 * DeliveryFormState that each fetch edits in place and reposts through formState. The order and
 * the held addresses are cleared by resetForm after a created booking or a dismissal.
 */
package app.delivery

import android.app.Application
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.events.DeliveryFormConfirmationFailedEvent
import app.analytics.events.DeliveryFormConfirmationSucceededEvent
import app.analytics.events.DeliveryFormPrebookConfirmationFailedEvent
import app.analytics.events.DeliveryFormPrebookConfirmationSucceededEvent
import app.analytics.events.DeliveryFormViewedEvent
import app.booking.delivery.DeliveryTypeFetcher
import app.booking.state2.BookingState
import app.booking.usecase.OfferFetcher
import app.net.Resource
import app.net.safeLet
import app.presentation.common.TabsViewModel
import app.presentation.common.getDrawable
import app.presentation.common.getSmallCardIcon
import app.presentation.common.getString2
import app.presentation.common.trackAsync
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.getContentDescription
import com.belronex.core.data.model.payment.getDisplayText
import com.belronex.core.domain.model.address.DomainAddress
import com.m7ride.passengerapp.R
import app.di2.BookingDateValidationError
import app.di2.DeliveryCountValidationEvent
import app.di2.DuplicatedPrebookError
import app.di2.DefaultLoader
import app.di2.DeliveryLoaderInput
import app.di2.GenericDialogErrorEvent
import app.di2.NoCoverageDispatchError
import app.di2.BookingCapacityDispatchError
import fare.model.FareType
import org.threeten.bp.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.booking.format.DeliveryTypeLabelFormatter
import app.result.ActionResult
import app.result.DataResult
import app.navigation.Navigator
import app.formatting.AddressProvider
import app.features.CashOnlyUseCase
import session.SessionStore
import analytics.AnalyticsTracker
import app.payment.StripeRepository
import app.payment.methods.PaymentMethodsUseCase
import app.booking.form.FormLoader
import app.validation.FieldValidator
import app.payment.PaymentMethodSelector
import app.fare.FareLoader
import app.profile.NameLoader
import app.address.BookingAddresses
import app.address.FetchBookingAddressesUseCase
import app.payment.methods.PaymentMethodItemModel

/**
 * Go by the types rather than the parameter names: screenState is the AnalyticsTracker behind
 * every trackAsync call, fareCalculator formats fares, dateFormatter formats the booking date and
 * loginStateProvider supplies the logged-in flag.
 */
class DeliveryOrderViewModelImpl internal constructor(
    application: Application,
    private val bookingRepository: OfferFetcher,
    private val addressLoader: FetchBookingAddressesUseCase,
    private val nameLoader: NameLoader,
    private val fareLoader: FareLoader,
    private val deliveryTypeLoader: DeliveryTypeFetcher,
    private val paymentMethodLoader: PaymentMethodsUseCase,
    internal val paymentMethodSelector: PaymentMethodSelector,
    internal val fieldValidator: FieldValidator,
    private val formLoader: FormLoader,
    internal val analytics: StripeRepository,
    private val dateProvider: SessionStore,
    private val loginStateProvider: CashOnlyUseCase<Boolean>,
    private val screenState: AnalyticsTracker,
    private val fareCalculator: Navigator,
    private val dateFormatter: AddressProvider,
    private val onAddressSelect: () -> Unit,
    private val onRetry: () -> Unit,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onBookingCreated: (String?, String) -> Unit,
    private val onSubmit: suspend () -> Unit,
    private val onClose: () -> Unit,
    private val onDismiss: suspend () -> Unit
) : TabsViewModel(application), DeliveryOrderViewModel {
    override val loggedIn = MutableLiveData<Boolean>()

    /**
     * Recomputed from each value posted to addressEvents, which submitBooking sets to
     * DeliveryLoaderInput while a request runs and to DefaultLoader once it returns.
     */
    private val _canBook = addressEvents.map(CanBookMapper)

    override val pickupText = MutableLiveData<String?>()

    override val dropoffText = MutableLiveData<String?>()

    override val paymentMethodItem = MutableLiveData<PaymentMethodItemModel?>()

    override val dateText = MutableLiveData<String?>()

    override val confirmationText = MutableLiveData<CharSequence>()

    /**
     * Always holds the same currentFormState instance until resetForm replaces it, so observers
     * must read its fields on every emission rather than compare instances.
     */
    override val formState = MutableLiveData<DeliveryFormState>()

    /**
     * Set through pendingRequestJob and cleared by submitBooking once formLoader returns, whatever
     * the outcome.
     */
    private var pendingJob: Job? = null

    private var paymentItem: PaymentMethodItemModel? = null

    private var pickupAddress: DomainAddress? = null

    private var dropoffAddress: DomainAddress? = null

    private var paymentMethod: DomainPaymentMethod? = null

    /**
     * Mutated in place by the fetch methods; posting it again is what tells observers a field
     * changed.
     */
    private var currentFormState = DeliveryFormState()

    private var currentSectionVisibility = SectionVisibility()

    val requestState = MutableLiveData<Resource<RequestState>>()

    val sectionVisibility = MutableLiveData<Resource<SectionVisibility>>()

    init {
        // Set synchronously so observers have a state before any fetch posts one.
        formState.value = currentFormState
    }

    override fun observeCanBook(): LiveData<Boolean?> {
        return _canBook
    }

    override fun load() {
        // Tab 2 stays selected until loadForm returns, then tab 0 is selected from the IO
        // coroutine.
        selectTab(2)
        viewModelScope.launch(Dispatchers.IO) {
            // True only when neither address is held yet, as on the first load; only then does
            // loadForm end with fetchFare.
            val addressAlreadySet = pickupAddress == null && dropoffAddress == null
            loadForm(addressAlreadySet)
            selectTab(0)
        }
    }

    override fun requestDismiss() {
        // The form is cleared right away, before onDismiss runs on the IO dispatcher.
        resetForm()
        viewModelScope.launch(Dispatchers.IO) {
            onDismiss.invoke()
        }
    }

    override fun refresh() {
        trackAsync(screenState, DeliveryFormViewedEvent)

        // Payment is fetched again only while no method is held, so a chosen method survives a
        // return to the screen.
        if (paymentMethod == null) {
            viewModelScope.launch(Dispatchers.IO) { fetchPaymentInfo() }
        }
    }

    /**
     * Leaves selectedDate, dateText, confirmationText and the section visibility as they are,
     * which is why submitBooking can still read selectedDate after calling this.
     */
    private fun resetForm() {
        paymentItem = null
        pickupAddress = null
        dropoffAddress = null
        paymentMethod = null
        currentFormState = DeliveryFormState()

        pickupText.postValue(null)
        dropoffText.postValue(null)
        paymentMethodItem.postValue(null)
        formState.postValue(currentFormState)
    }

    internal suspend fun fetchAddress() {
        when (val result = addressLoader.execute()) {
            is DataResult.Success -> {
                result.data.let { address ->
                    pickupAddress = address.origin
                    dropoffAddress = address.destination
                    // A null origin or destination posts null, so the screen shows no text for
                    // that side.
                    pickupText.postValue(address.origin?.description)
                    dropoffText.postValue(address.destination?.description)
                }
            }
            // A failure keeps the addresses held so far.
            is DataResult.Failure -> Unit
        }
    }

    private fun fetchDate() {
        // Runs in its own coroutine, so callers, including updateScheduleConfig, return before the
        // date text is posted.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = dateProvider.getBookingDate()) {
                is DataResult.Success -> updateDateText(result.data)
                is DataResult.Failure -> updateDateText(null)
            }
        }
    }

    internal suspend fun fetchDeliveryType() {
        when (val result = deliveryTypeLoader.fetchDeliveryType()) {
            is DataResult.Success -> {
                currentFormState.deliveryTypeLabel = DeliveryTypeLabelFormatter.format(
                    getApplication<Application>(),
                    result.data
                )
                formState.postValue(currentFormState)
            }
            is DataResult.Failure -> {
                // A failed lookup clears any earlier label instead of keeping it.
                currentFormState.deliveryTypeLabel = null
                formState.postValue(currentFormState)
            }
        }
    }

    private suspend fun fetchFare() {
        // The fare is hidden before the request so a fare for old addresses is not shown while a
        // new one loads.
        currentFormState.fare?.fareVisible = false
        formState.postValue(currentFormState)

        // The fare request is made inside safeLet over the two held addresses; the lambda uses
        // neither value.
        safeLet(pickupAddress, dropoffAddress) { _, _ ->
            when (val result = fareLoader.execute()) {
                is DataResult.Success -> {
                    // Every FareType branch picks a label, so no else branch is needed; if
                    // currentFormState.fare is null none of the fare fields are written.
                    currentFormState.fare?.fareTypeLabel = when (result.data.type) {
                        FareType.ESTIMATE -> getString2(R.string.delivery_form_estimated_fare)
                        FareType.FIXED -> getString2(R.string.delivery_form_fixed_fare)
                        FareType.RANGE -> getString2(R.string.delivery_form_range_fare)
                    }
                    // The fare is formatted twice, once for the exact price and once for the
                    // rounded price.
                    currentFormState.fare?.fareAmount = fareCalculator.format(result.data).price
                    val fare = currentFormState.fare
                    fare?.fareVisible = true
                    fare?.fareAmountRounded = fareCalculator.format(result.data).roundedPrice

                    formState.postValue(currentFormState)
                }

                is DataResult.Failure -> {
                    currentFormState.fare?.fareVisible = false
                    formState.postValue(currentFormState)
                }
            }
        }
    }

    private suspend fun fetchName() {
        // A name already in the form, typed or loaded, is never overwritten by a later load.
        if (!currentFormState.formName.isNullOrEmpty()) return
        when (val result = nameLoader.execute()) {
            is DataResult.Success -> {
                currentFormState.formName = result.data
                formState.postValue(currentFormState)
            }
            // A failure leaves the name empty for the passenger to fill in.
            is DataResult.Failure -> Unit
        }
    }

    private suspend fun fetchLoginState() {
        loggedIn.postValue(loginStateProvider.execute())
    }

    internal suspend fun fetchPaymentInfo() {
        when (val result = paymentMethodLoader.execute()) {
            is DataResult.Success -> {
                val redirect = paymentMethodSelector.selectPaymentMethod(result.data.id)
                // A loaded method is held only when the selector answers RedirectResultSuccess;
                // any other answer leaves paymentMethod null, as a failed load does.
                paymentMethod = if (redirect is ActionResult.RedirectResultSuccess) result.data else null
            }
            is DataResult.Failure -> paymentMethod = null
        }

        // With no method held, the item shows the select-payment-method prompt and the unknown
        // card icon; a held method whose display text is null shows an empty string.
        paymentItem = PaymentMethodItemModel(
            text = paymentMethod?.let { it.getDisplayText(getApplication<Application>()) ?: "" }
                ?: getString2(R.string.booking_screen_button_selectPaymentMethod),
            icon = paymentMethod?.paymentMethodType?.getSmallCardIcon()
                ?: R.drawable.ic_card_unknown_small,
            iconDrawable = getDrawable(
                paymentMethod?.paymentMethodType?.getSmallCardIcon()
                    ?: R.drawable.ic_card_unknown_small
            ),
            contentDescription = paymentMethod?.getContentDescription(getApplication<Application>()),
            onClick = PaymentMethodClick(this)
        )

        paymentMethodItem.postValue(paymentItem)
    }

    internal suspend fun fetchRoute() {
        // Posts the section visibility only when safeLet runs its block for both addresses;
        // currentSectionVisibility is not changed anywhere shown here.
        safeLet(pickupAddress, dropoffAddress) { _, _ ->
            sectionVisibility.postValue(Resource(currentSectionVisibility))
        }
    }

    suspend fun submitBooking() {
        // Posted before and after the request so _canBook is recomputed for the running and
        // finished states.
        addressEvents.postValue(Resource(DeliveryLoaderInput))
        val res = formLoader.execute()
        addressEvents.postValue(Resource(DefaultLoader))
        // Cleared before the outcome is handled so a retry from a dialog can start a new request.
        pendingJob = null
        when (res) {
            is BookingState.Processing -> {
                // The dialog's two actions call onRetry and onCancel, and the failure is tracked
                // at once.
                tripEvents.postValue(
                    Resource(
                        DeliveryCountValidationEvent(
                            { onRetry() },
                            { onCancel() }
                        )
                    )
                )
                updateActionState()
            }
            is BookingState.Idle -> {
                tripEvents.postValue(Resource(BookingDateValidationError(BookingValidationErrorShownRef(this))))
                updateActionState()
            }
            is BookingState.BookingDispatchError -> {
                // Unlike the Processing and Idle cases, no failure is tracked here; the dialog
                // gets a callback holding this view model instead.
                tripEvents.postValue(Resource(NoCoverageDispatchError(BookingValidationErrorDialogLambda(this))))
            }
            is BookingState.NoDriverAvailableError -> {
                tripEvents.postValue(Resource(BookingCapacityDispatchError))
            }
            is BookingState.DuplicateBookingError -> {
                tripEvents.postValue(Resource(DuplicatedPrebookError))
            }
            is BookingState.TimedOut -> { /* no-op */ }
            is BookingState.BookingConfirmed -> {
                // The form is reset before tracking, but selectedDate survives resetForm, so a
                // pre-booked order still sends the pre-book success event.
                requestState.postValue(Resource(RequestState))
                resetForm()

                if (selectedDate != null) {
                    trackAsync(
                        screenState,
                        DeliveryFormPrebookConfirmationSucceededEvent
                    )
                } else {
                    trackAsync(
                        screenState,
                        DeliveryFormConfirmationSucceededEvent
                    )
                }
                onSubmit.invoke()
            }
            is BookingState.AuthorizationRequired -> {
                requestState.postValue(Resource(RequestState))
                // Both values are read from the result before resetForm, then handed to
                // onBookingCreated.
                val pmId = res.paymentMethodId
                val clientSecret = res.authorizationClientSecret
                resetForm()
                onBookingCreated(pmId, clientSecret)
            }
            else -> {
                // Any other BookingState shows the generic error dialog and is tracked as a
                // failure.
                tripEvents.postValue(Resource(GenericDialogErrorEvent()))
                updateActionState()
            }
        }
    }

    private var selectedDate: ZonedDateTime? = null
    private fun updateDateText(date: ZonedDateTime?) {
        // Held for the success and failure events, which pick their pre-book variant whenever it
        // is not null.
        selectedDate = date
        if (date != null) {
            val formattedDate = dateFormatter.format(date)
            // The label and the date share one string, separated by a newline, so the date appears
            // on the line below the label.
            var dateAndTime = getString2(R.string.delivery_form_confirmation_pre_book) + "\n" + formattedDate

            // If the label has length L and the date text has length D, the date starts at index L
            // plus 1, and the span covers indices L plus 1 up to L plus 1 plus D.
            val spannable = SpannableString(dateAndTime)

            // Shrinks the date line below the pre-book label
            spannable.setSpan(
                AbsoluteSizeSpan(12, true),
                dateAndTime.indexOf(formattedDate),
                dateAndTime.indexOf(formattedDate) + formattedDate.length,
                0
            )
            // The 12 is in dip because the span's second argument is true; flags 0 set no span
            // behaviour.
            confirmationText.postValue(spannable)
            dateText.postValue(formattedDate)
        } else {
            // With no date the plain order-now text is posted instead of a spannable.
            confirmationText.postValue(getString2(R.string.delivery_form_confirmation_order_now))
            dateText.postValue(null)
        }
    }

    private fun updateActionState() {
        // Tracks a failed confirmation only; the name aside, no other state is updated.
        trackAsync(
            screenState,
            when (selectedDate) {
                null -> DeliveryFormConfirmationFailedEvent
                else -> DeliveryFormPrebookConfirmationFailedEvent
            }
        )
    }

    // The navigation callbacks are wired in the order AccountViewModelModule passes them: pickup
    // address, delivery address, payment selector, delivery type selector, payment authorization,
    // delivery confirmed, date selection, dismissed.
    override fun selectPickupAddress() = onAddressSelect()

    /**
     * Same onRetry callback that the Processing dialog's first action calls in submitBooking.
     */
    override fun selectDropoffAddress() = onRetry()

    override fun selectPaymentMethod() = onCancel()

    override fun selectDeliveryType() = onConfirm()

    override fun selectDate() = onClose()

    /**
     * Sends the form once it holds what an order needs (PrepareAndSendRequestJob). A request
     * already running is not repeated; submitBooking clears pendingJob when its request returns.
     */
    override fun confirm() {
        // PrepareAndSendRequestJob runs as the coroutine body with this view model as its input.
        viewModelScope.launch(Dispatchers.IO, block = PrepareAndSendRequestJob(this))
    }

    // What the form's jobs (app/delivery/*Job.kt, *Continuation.kt, the dialog callbacks) use.

    internal val eventTracker: AnalyticsTracker get() = screenState

    /**
     * Exposes the tripEvents LiveData to the jobs and dialog callbacks.
     */
    internal val resourceLiveData get() = tripEvents

    /**
     * Lets a job record the request it started; submitBooking sets it back to null.
     */
    internal var pendingRequestJob: Job?
        get() = pendingJob
        set(value) {
            pendingJob = value
        }

    /** The order as it stands now: both addresses once set, the chosen time and the customer's name. */
    internal val _screenState: LiveData<DeliveryScreenState>
        get() = MutableLiveData(
            DeliveryScreenState(safeLet(pickupAddress, dropoffAddress) { pickup, dropoff -> BookingAddresses(pickup, dropoff) }, selectedDate, currentFormState.formName)
        )

    /**
     * Runs the whole request and outcome handling in submitBooking on the caller's coroutine.
     */
    internal suspend fun requestDelivery() = submitBooking()

    /** Reads the chosen date again, e.g. once the date sheet saved one. */
    internal suspend fun updateScheduleConfig() = fetchDate()

    /** The refused order's dialog was closed: the failure is tracked as for a refused request. */
    internal fun onErrorDismissed() = updateActionState()

    /**
     * The address fetch comes first so the fare and route steps see this load's addresses; the
     * date, route and login lookups run concurrently and may finish after fetchFare.
     */
    private suspend fun loadForm(addressAlreadySet: Boolean) {
        fetchAddress()
        fetchName()
        fetchPaymentInfo()
        fetchDeliveryType()
        fetchDate()
        viewModelScope.launch(Dispatchers.IO) {
            fetchRoute()
            fetchLoginState()
        }
        if (addressAlreadySet) fetchFare()
    }
}
