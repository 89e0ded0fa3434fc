package app.di

import address.AddressForOfferViewModel
import address.AddressNoCoverageOnOfferErrorViewModel
import address.AddressRepositoryImpl
import address.AddressViewModel
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.address.AddressSelectorStub
import app.appinfo.ProdAppInfo
import app.booking.callbacks.AddressFromPickupRef
import app.booking.callbacks.BackFromPickupRef
import app.booking.callbacks.DismissAddressAndOfferRef
import app.booking.callbacks.DismissAddressFromOfferFunction
import app.booking.callbacks.DismissAddressFromPickupRef
import app.booking.callbacks.EndBookingFunction
import app.booking.callbacks.EndRef
import app.booking.callbacks.EndRefCopy5
import app.booking.callbacks.EndRefCopy6
import app.booking.callbacks.FavSelectedFromPickupRef
import app.booking.callbacks.FavouriteDeletedRef
import app.booking.callbacks.GoToAppSettingsRef
import app.booking.callbacks.GoToCodeValidationRef
import app.booking.callbacks.GoToDeliveryFunction
import app.booking.callbacks.GoToEditFavouriteRef
import app.booking.callbacks.GoToFinalizationFunction
import app.booking.callbacks.GoToLocationSettingsRef
import app.booking.callbacks.GoToOfferScreenFromAddressFunction
import app.booking.callbacks.GoToOfferScreenFromAddressRef
import app.booking.callbacks.GoToOfferScreenFromPickupRef
import app.booking.callbacks.GoToPairingFunction
import app.booking.callbacks.GoToRideRatingFunction
import app.booking.callbacks.GoToStoreRatingPromptRef
import app.booking.callbacks.GoToStoreRef
import app.booking.callbacks.OnPairingInfoSelectionDismissedFunction
import app.booking.callbacks.OnPairingInfoSelectionDismissedRef
import app.booking.callbacks.OptionsDismissedRef
import app.booking.callbacks.DismissPaymentSelectorSheetRef
import app.booking.callbacks.GoToAddCreditCardRef2
import app.booking.callbacks.OnBookingConfirmedRef
import app.booking.callbacks.OnDestinationDismissedRef
import app.booking.callbacks.PaymentAuthorizationDismissedRef
import app.booking.callbacks.PaymentAuthorizationDismissedRefCopy1
import app.booking.callbacks.PaymentAuthorizationDismissedRefCopy2
import app.address.BookingAddresses
import app.address.FetchBookingAddressesUseCase
import app.booking.PlacedBookingSource
import app.config.PaymentModule
import app.di.modules.RideDetailsModule
import app.fare.DraftFareLoader
import app.navigation.MoneyFareFormatter
import app.navigation.NavigationEventHandler
import app.pairing.PairingBookingApi
import app.pairing.PairingBookingUseCase
import app.pairing.PairingDraftRepository
import app.payment.CardAuthorizationRedirectHandler
import app.payment.PaymentAuthorizationApi
import app.payment.SelectedPaymentMethodSaver
import app.payment.SelectedPaymentMethodUseCase
import app.payment.StripeRepository
import booking.mappers.PairingFareRequestMapper
import com.belronex.booking.presentation.pairing.finalization.destination.PairingDestinationViewModel
import com.belronex.booking.presentation.pairing.finalization.payment.LanroZaPaymentMethodViewModel
import com.belronex.booking.presentation.pairing.paymentauthorization.PairingPaymentAuthorizationViewModel
import fare.repository.FareApi
import fare.repository.FareNetworkRepository
import lanroza.LanroZaViewModelImpl
import pairing2.ConfirmPairingInfoUseCaseImpl
import preferences.AppPreferences
import java.text.NumberFormat
import java.util.Currency
import app.booking.navigation.PlaceBookingCoordinatorImpl
import app.booking.progress.BookingInProgressUseCaseImpl
import app.booking.submit.CurrentBookingDraft
import app.booking.ui.BookingViewModel
import app.config.ApiModule
import app.config.BookingModule
import app.coordinator.RideTypeMapper
import app.coordinator.ServiceAreaAddressSelector
import app.customfields.InMemoryCustomFieldsRepository
import app.customfields.BusinessAccountApi
import app.customfields.BusinessAccountNetworkSource
import app.booking.offers.BookingFields
import app.booking.callbacks.CustomFieldsDismissedRef
import app.booking.callbacks.CustomFieldsSubmittedRef
import app.booking.callbacks.DepartmentSubmittedRef
import app.booking.callbacks.DepartmentsDismissedRef
import app.flightnumber.SaveFlightNumberUseCaseImpl
import customfields.CustomFieldsViewModel
import department.DepartmentListViewModel
import drasavio.usecase.FetchLegacyDrasaVioUseCase
import app.data.BookingHistoryDataSource
import app.data.BookingHistoryService
import app.di.modules.PaymentViewModelModule
import app.di.modules.RideNavigatorGoBackRef
import app.di.modules.RideNavigatorGoToAppSettingsRef
import app.di.modules.RideNavigatorGoToElnoViaRef
import app.di.modules.RideNavigatorOnOfferScreenDismissedRef
import app.driver.DriverRepository
import app.error.DomainError
import app.events.EventChannel
import app.fare.CurrentFareRepository
import app.favourites.DeleteFavouriteUseCaseImpl
import app.favourites2.FavouriteOptionsViewModel
import app.favourites2.UserAddressesComponentViewModel
import app.flow.ActionDispatcher
import app.geocoding.PlatformReverseGeocoder
import app.holder2.ModelHolder
import app.location.LocationSettingsPrompt
import app.logging.Logger
import app.map.MapViewModel
import app.navigation.FlowNavigator
import app.navigation3.AppDependencies
import app.navigation3.PhoneDialer
import app.navigation4.FlowHolder
import app.net.NetworkClient
import app.pairing.codevalidation.PairingCodeValidationViewModel
import app.pickup.DriversApi
import app.pickup.DriversAroundMeViewModelImpl
import app.pickup.DriversNetworkUseCase
import app.pickup.PickupViewModel
import app.rating.RatingPromptUseCaseImpl
import app.rating2.PlayStoreRatingViewModel
import app.rating2.RatingViewModel
import app.repository.InMemoryResourceStore
import app.result.ActionResult
import app.result.DataResult
import app.session.UserSession
import app.settings.SettingsRepository
import app.summary.SummaryUseCaseImpl
import app.usecase.NavigationParamsUseCase
import app.validation3.ShortTextValidator
import com.belronex.core.domain.model.DomainNavigationParams
import booking.pairing.PairingCoordinator
import booking2.RecentAddressesLoader
import bookingsource.LatestUnratedBookingSource
import coordinator.PaymentProcessor
import core.Flows
import cylania.RequestCylaNiaUseCase
import data.DataRepository
import delivery.PlaceDeliveryCoordinator
import dependencies.BookingModuleDependencies
import events.DrawerOpenAction
import favourites.AddFavouriteUseCaseImpl
import location.FetchCurrentCoordinatesUseCaseImpl
import location.datasource.ActivityPermissionRequester
import location.datasource.LocationManagerDataSource
import models.EtaModel
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import pairinfo.PairingInfoSelectionViewModel
import pickupaddress.PickupAddressViewModel
import sinks.ItemSink
import time.EventTime
import usecase.GeocoderAddressesUseCase
import kotlin.coroutines.Continuation
import app.booking.callbacks.DeliveryConfirmedRef
import app.booking.callbacks.DeliveryTypeDismissedRef
import app.booking.callbacks.GoToAddCreditCardSheetRef
import app.booking.callbacks.GoToDatePickerFunction
import app.booking.callbacks.GoToTimePickerFunction
import app.booking.callbacks.OnDateDismissedRef
import app.booking.callbacks.OnDeliveryAddressDismissedRef
import app.booking.callbacks.OnDeliveryAddressSetRef
import app.booking.callbacks.OnDeliveryTypeSelectedRef
import app.booking.callbacks.OnPaymentDismissedRef
import app.booking.callbacks.OnPaymentSelectedRef
import app.booking.callbacks.OnPickupAddressDismissedRef
import app.booking.callbacks.OnPickupAddressSetRef
import app.booking.callbacks.PaymentAuthorizationDismissedRefCopy3
import app.booking.callbacks.PaymentAuthorizationDismissedRefCopy4
import app.booking.callbacks.PaymentAuthorizationErrorRef
import app.booking.delivery.FetchCurrentDeliveryTypeUseCase
import app.booking.deliverydate.DeliveryDateViewModel
import app.booking.deliverypayment.DeliveryPaymentMethodListViewModel
import app.booking.deliverytype.DeliveryTypeListViewModel
import app.booking.usecase.OfferFetcher
import app.delivery.DeliveryOrderViewModelImpl
import app.delivery.UpdateScheduleConfigContinuation
import app.di.modules.AccountViewModelModule
import app.features.CashOnlyUseCase
import app.navigation.FormattedFare
import app.navigation.Navigator
import app.paymentauthorization.DeliveryPaymentAuthorizationViewModel
import app.paymentauthorization.PaymentAuthorizationViewModel
import app.validation.DeliveryDetailsValidator
import androidx.lifecycle.viewModelScope
import com.m7ride.passengerapp.R
import delivery.DeliveryDraft
import delivery.DeliveryFareLoader
import delivery.DeliveryOrderSender
import delivery.DeliveryService
import delivery.ProfileNameLoader
import fare.model.DomainFare
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import maxdate.MaxDateUseCase
import offerresult.OfferResult
import org.threeten.bp.ZonedDateTime
import payment.CardPaymentRepository
import user.ProfileApi
import zallalin.SearchDeliveryDestinationAddressViewModel
import zallalin.SearchDeliveryPickupAddressViewModel
import app.booking.callbacks.AddToCalendarRef
import app.booking.callbacks.BackFromPaymentAuthorizationRef
import app.booking.callbacks.BackFromPaymentAuthorizationRefCopy1
import app.booking.callbacks.BackFromPreAuthErrorRef
import app.booking.callbacks.BookingConfirmationDismissedRef
import app.booking.callbacks.CallSupportRef
import app.booking.callbacks.DismissPaymentSelectorRef
import app.booking.callbacks.GoToAddCreditCardRef
import app.booking.callbacks.GoToPrebookingConfirmationCancellationReasonsRef
import app.booking.callbacks.OnBookingConfirmationDismissedFunction
import app.booking.reason.StaticReasonProvider
import app.confirmation.cancel.CancellationReasonListViewModel
import app.di.modules.RideNavigatorOnBookingConfirmedRef
import app.paymentauthorization.BookingPaymentAuthorizationViewModel
import app.prebooking.PrebookingViewModel
import androidx.lifecycle.ViewModel
import com.belronex.booking.presentation.confirmation.PreBookingConfirmationViewModel
import org.threeten.bp.ZoneId
import app.booking.callbacks.CallDismissedRef
import app.booking.callbacks.CallDriverRef
import app.booking.callbacks.CallSupportRef2
import app.booking.callbacks.CallSupportRefCopy1
import app.booking.callbacks.DriverDetailsCancellationReasonsRef
import app.booking.callbacks.EndRef2
import app.booking.callbacks.EndRef3
import app.booking.callbacks.EndRefCopy1
import app.booking.callbacks.EndRefCopy2
import app.booking.callbacks.EndRefCopy3
import app.booking.callbacks.EndRefCopy4
import app.booking.callbacks.EndRideFunction
import app.booking.callbacks.EndSuspendRef
import app.booking.callbacks.GoToAssigningDriverCancellationReasonsRef
import app.booking.callbacks.GoToCallRef
import app.booking.callbacks.GoToSetTipRef
import app.booking.callbacks.GoToSetTipRef2
import app.booking.callbacks.GoToWaitingConfirmationCancellationReasonsRef
import app.booking.callbacks.SetTipDismissedRef
import app.booking.callbacks.UpdateElnoViaStepFunction
import app.booking.callbacks.UpdateElnoViaStepRef
import app.booking.callbacks.UpdateElnoViaStepRef2
import app.booking.callbacks.UpdateElnoViaStepRefCopy1
import app.booking.waitingtype.GetBookingWaitingTypeUseCaseImpl
import app.formatting.LocationProvider
import app.formatting.PaymentRepository
import app.pendingride.PendingRideViewModel
import app.tips.TipType
import app.validation6.AmountLimits
import app.viewmodel.AssigningDriverCancellationReasonListViewModel
import booking.tips.SetTipBookingViewModel
import driverdetails.DriverDetailsViewModel
import driverdetailscancellation.DriverDetailsCancellationReasonViewModel
import elnovia.TextItemViewModel
import feature.ResultUseCase
import mask.TextInputMask
import renritro.AssigningDriverViewModel
import renritro.LongWaitViewModel
import ride.RideApi
import ride.RideRepository
import ride.RideTips
import ride.RideTrackingViewModel
import tips.TipsStripViewModel
import waitingconfirmationcancellation.WaitingConfirmationCancellationReasonViewModel
import app.booking.callbacks.OnOfferListDismissedFunction
import app.booking.callbacks.OnOfferSelectedFunction
import app.booking.offers.BookNowUseCase
import app.booking.offers.BookingNotes
import app.booking.offers.BookingCoupons
import app.booking.callbacks.CouponSelectedRef
import app.booking.callbacks.CouponsDismissedRef
import app.booking.coupon.OfferCouponListViewModel
import app.features.ResourceFeatureToggles
import app.promocodes.PromoCodesApi
import app.promocodes.PromoCodesNetworkDataSource
import app.booking.callbacks.NotesDismissedRef
import app.booking.callbacks.NotesSubmittedRef
import alravel.GetAlraVelUseCaseImpl
import app.features.UnleashFeatureToggles
import app.validation4.TextLengthValidator
import io.getunleash.UnleashConfig
import io.getunleash.UnleashContext
import io.getunleash.polling.PollingModes
import notes.NotesViewModel
import app.booking.offers.BookingPaymentMethodUseCase
import app.booking.offers.FleetsNetworkUseCase
import app.booking.offers.OfferApi
import app.booking.offers.RouteFareLoader
import app.booking.offers.SelectedOfferStore
import app.booking.validation.BookingValidatorImpl
import app.di.modules.BookingViewModelModule
import app.fare.DefaultFareValidator
import app.fare.OfferFareLoader
import app.fleet.data.InMemoryFleetRepository
import app.flightnumber.SaveFlightNumberUseCase
import ab.UpdateEtaUseCase
import booking.mappers.DependencyModule
import fleet.FetchFleetByIdUseCaseImpl
import offers.OfferListViewModel
import session.SessionRepository
import session.SessionStore
import ub.OfferViewModelImpl
import app.booking.callbacks.BookingDateSelectedFunction
import app.booking.callbacks.DateDismissedFunction
import app.booking.callbacks.GoToDatePickerRef
import app.booking.callbacks.GoToTimePickerRef
import bookingdate.SaveBookingDateUseCaseImpl
import domain.Booking
import prebook.PreBookDateTimePickerViewModel
import requests.RequestHandler

/**
 * What the booking module's component builds its screens' view models from: the app's data
 * sources over the backend (through the application component's Retrofit), the platform's
 * geocoder and location, and the booking being put together, shared by the screens of one booking
 * activity. Every screen change goes through the activity's coordinators (PlaceBookingCoordinatorImpl,
 * with PairingCoordinator and PlaceDeliveryCoordinator for its pairing and delivery flows), which
 * the view models reach through the first commit's function references. One builder per view
 * model id.
 */
class BookingScreenModule(
    private val application: Application,
    private val dependencies: BookingModuleDependencies
) {
    private val api = ApiModule()
    private val retrofit get() = dependencies.retrofit()
    private val contextProvider get() = dependencies.activityContextProvider()
    private val flows: FlowNavigator get() = dependencies.flowNavigator()

    /** The booking being put together; one per booking activity. */
    val draft = CurrentBookingDraft()

    /** The pickup ETA the booking screen last got. */
    val etaStore = InMemoryResourceStore<EtaModel>()

    private val reverseGeocoder by lazy { PlatformReverseGeocoder(application) }
    private val addressRepository by lazy { AddressRepositoryImpl(reverseGeocoder, api.provideEtaDataSource(retrofit)) }
    private val features by lazy { api.provideFeaturesConfigurationDataSource(api.provideFeaturesDataSource(retrofit)) }
    private val favourites by lazy { api.provideFavouriteRepository(retrofit) }
    private val pairing by lazy { PairingDraftRepository(api.providePairingRepository(retrofit), draft) }

    /** The pairing flow's screen changes. */
    val pairingCoordinator by lazy { PairingCoordinator(contextProvider, draft, app.navigation4.FlowNavigator(flows)) }

    /** The delivery order's screen changes; its payment is authorized on the delivery screens (no processor here). */
    val deliveryCoordinator by lazy { PlaceDeliveryCoordinator(contextProvider, draft, flows, declinedPayments) }

    /** The booking activity's navigator: every view model of its screens moves through it. */
    val coordinator: PlaceBookingCoordinatorImpl by lazy {
        PlaceBookingCoordinatorImpl(
            contextProvider,
            flows,
            flows,
            ModelHolder(flows),
            FlowHolder(flows),
            ActionDispatcher { Logger.log("BookingFlow", it.name) },
            draft,
            currentFare,
            customFieldsCache,
            InMemoryResourceStore(),
            DriverRepository(),
            ServiceAreaAddressSelector(addressRepository),
            deliveryCoordinator,
            pairingCoordinator,
            // A flow that needs a signed-in user sends one without a session to sign in first.
            UserSession { if (DataRepository(application).currentSession() == null) flows.navigate(Flows.login) },
            AddressSelectorStub(),
            // The booking screen is opened without navigation params, so none wait to be acted on.
            NavigationParamsUseCase {},
            PhoneDialer(contextProvider),
            AppDependencies(ProdAppInfo(), LocationSettingsPrompt(contextProvider)),
            // A calendar event with a time is a ride booked ahead.
            RideTypeMapper { if (it.date != null) ActionResult.Success else ActionResult.Failure(DomainError("No ride time")) },
            { (etaStore.get() as? DataResult.Success)?.data }
        )
    }

    // The offer screen (id 7) and its offer list (id 8).

    /** The fare of the offer on screen; the coordinator clears it when the offer is left. */
    val currentFare = CurrentFareRepository()

    private val offerApi by lazy { NetworkClient(retrofit.create(OfferApi::class.java)) }

    /** The fleets offered for the booking's addresses. */
    private val offerFleets by lazy { InMemoryFleetRepository() }

    /** The payment types the fleet of the chosen offer takes: its booking rule. */
    private val fleetPaymentTypes = InMemoryResourceStore<List<String>>()
    private val selectedOffers by lazy { SelectedOfferStore(draft, offerFleets, fleetPaymentTypes) }
    private val offerFares: OfferFareLoader by lazy {
        RouteFareLoader(draft, offerFleets, FareNetworkRepository(NetworkClient(retrofit.create(FareApi::class.java))), DefaultFareValidator(), currentFare)
    }
    private val bookingPayment by lazy { BookingPaymentMethodUseCase(draft, cards, AppPreferences(application)) }

    /** The booking's pre-booking time; none while it is booked for now. */
    private val bookingDate = object : SessionStore {
        override suspend fun getBookingDate(): DataResult<ZonedDateTime> =
            (draft.getBooking() as? DataResult.Success)?.data?.prebookingTime?.let { DataResult.Success(it) }
                ?: DataResult.Failure(DomainError("No pre-booking time"))
    }

    /** id 7: the offer screen: the chosen offer of a fleet with its fare, the payment method and the book button. */
    @Suppress("UNCHECKED_CAST")
    fun offerViewModel(): OfferViewModelImpl {
        val money = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(application.getString(R.string.currency_iso_code)) }
        return BookingViewModelModule.provideBookingViewModel(
            DrawerOpenAction,
            application,
            selectedOffers,
            selectedOffers,
            FleetsNetworkUseCase(offerApi, draft, offerFleets),
            bookingPayment,
            bookingPayment,
            offerFares,
            pickupEta,
            SaveFlightNumberUseCaseImpl(bookingFields, draft),
            driverNotes,
            bookingDate,
            bookingCoupons,
            BookNowUseCase(draft, offerApi, offerFares, BookingValidatorImpl(fleetPaymentTypes), DependencyModule.provideMapper(PaymentModule())),
            dependencies.analyticsTracker(),
            // In the builder's order: pre-booking offered, notes offered, coupons offered.
            { ResourceFeatureToggles(application).isPreBookingEnabled() },
            { (notesToggle.isDriverNotesEnabled() as? DataResult.Success)?.data == true },
            { ResourceFeatureToggles(application).isPromoCodeEnabled() },
            object : FetchBookingAddressesUseCase {
                override suspend fun execute(): DataResult<BookingAddresses> = when (val booking = draft.getBooking()) {
                    is DataResult.Success -> DataResult.Success(BookingAddresses(booking.data.pickup, booking.data.destination))
                    is DataResult.Failure -> booking
                }
            },
            SessionRepository(DataRepository(application)),
            object : Navigator {
                // One format for the screen's coroutines, which format fares and coupons at once (a NumberFormat is not thread-safe).
                override fun format(fare: DomainFare) = synchronized(money) { FormattedFare(fare.price?.let(money::format), fare.roundedPrice?.let(money::format)) }
            },
            { it.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)) },
            { percentage -> percentage?.let { "$it%" }.orEmpty() },
            { amount -> synchronized(money) { amount?.let(money::format).orEmpty() } },
            flightTracking,
            { features.isPromoCodeEnabled() },
            noCardProcessor,
            coordinator,
            // The payment method is fixed for cash-only accounts.
            { features.isCashOnly() },
            AppPreferences(application)
        )
    }

    /** id 8: the offers of one fleet; the one confirmed becomes the offer screen's ([offerViewModel]). */
    @Suppress("UNCHECKED_CAST")
    fun offerListViewModel(offerViewModel: OfferViewModelImpl): ViewModel = OfferListViewModel(
        application,
        dependencies.analyticsTracker(),
        FetchFleetByIdUseCaseImpl(offerFleets),
        selectedOffers,
        bookingDate,
        selectedOffers,
        cards,
        BookingModule().provideHistoryDistanceFormatter(),
        OnOfferSelectedFunction(offerViewModel),
        OnOfferListDismissedFunction(coordinator) as () -> Unit
    )

    // The booking extras on the offer screen.

    /** The note to the driver on the booking being put together. */
    private val bookingNotes = BookingNotes(draft)
    private val driverNotes = GetAlraVelUseCaseImpl(bookingNotes)

    /** The driver-notes toggle, which the backend's Unleash proxy serves; polled from the booking screen's start. */
    private val notesToggle = UnleashFeatureToggles(
        UnleashConfig("${retrofit.baseUrl()}v1/unleash", application.getString(R.string.unleash_client_key), PollingModes.autoPoll(60)),
        UnleashContext(appName = application.packageName)
    )

    /** id 16: the note to the driver; saved, the offer screen ([offerViewModel]) shows it. */
    fun notesViewModel(offerViewModel: OfferViewModelImpl): ViewModel = NotesViewModel(
        application, driverNotes, bookingNotes, TextLengthValidator(), dependencies.analyticsTracker(),
        NotesSubmittedRef(offerViewModel), NotesDismissedRef(coordinator)
    )

    /** The coupon redeemed on the booking, of the user's coupons. */
    private val promoCodes by lazy { PromoCodesNetworkDataSource(NetworkClient(retrofit.create(PromoCodesApi::class.java))) }
    private val bookingCoupons by lazy { BookingCoupons(draft, promoCodes) }

    /** id 15: the coupons the booking can take; the one redeemed, the offer screen ([offerViewModel]) fares with it. */
    fun offerCouponListViewModel(offerViewModel: OfferViewModelImpl): ViewModel {
        val money = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(application.getString(R.string.currency_iso_code)) }
        val date = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        return OfferCouponListViewModel(
            application, promoCodes,
            { time -> date.format(time.withZoneSameInstant(ZoneId.systemDefault())) },
            { percentage -> percentage?.let { "$it%" }.orEmpty() },
            { amount -> amount?.let(money::format).orEmpty() },
            CouponSelectedRef(offerViewModel), dependencies.analyticsTracker(), bookingCoupons, bookingCoupons, selectedOffers,
            CouponsDismissedRef(coordinator)
        )
    }

    // A business account's custom fields (id 12) and departments (id 13), and the flight number.

    /** The custom fields the account asks for, kept once fetched until the offer is left (the coordinator clears them). */
    private val customFieldsCache = InMemoryCustomFieldsRepository()
    private val businessAccount by lazy { BusinessAccountNetworkSource(NetworkClient(retrofit.create(BusinessAccountApi::class.java))) }
    private val bookingFields = BookingFields(draft)

    /** The offer asks for a flight number where the backend's flight tracking is on. */
    private val flightTracking = CashOnlyUseCase<DataResult<Boolean>> { DataResult.Success((features.fetchFeatures() as? DataResult.Success)?.data?.isFlightTrackingEnabled == true) }

    /** id 12: the business account's custom fields; saved, the offer screen ([offerViewModel]) books again with them. */
    fun customFieldsViewModel(offerViewModel: OfferViewModelImpl): ViewModel = CustomFieldsViewModel(
        application, FetchLegacyDrasaVioUseCase(businessAccount, customFieldsCache), bookings(UPCOMING), dependencies.analyticsTracker(),
        bookingFields, CustomFieldsSubmittedRef(offerViewModel), CustomFieldsDismissedRef(coordinator)
    )

    /** id 13: the business account's departments; the one chosen, the offer screen ([offerViewModel]) books again with it. */
    @Suppress("UNCHECKED_CAST")
    fun departmentListViewModel(offerViewModel: OfferViewModelImpl): ViewModel = DepartmentListViewModel(
        application, { businessAccount.departments() }, bookingFields::saveDepartment,
        DepartmentSubmittedRef(offerViewModel) as () -> Unit, DepartmentsDismissedRef(coordinator) as () -> Unit
    )

    /** The pickup's ETA, which the map shows, for the chosen offer's vehicle. */
    private val pickupEta = object : UpdateEtaUseCase {
        override suspend fun invoke(vehicleTypeId: String?) {
            val pickup = (draft.getBooking() as? DataResult.Success)?.data?.pickup?.coordinates ?: return
            val minutes = dependencies.etaUseCase().getEtaMinutes(pickup.latitude, pickup.longitude)
            if (minutes is DataResult.Success) etaStore.save(EtaModel(minutes.data))
        }
    }

    private fun bookings(status: String) =
        BookingHistoryDataSource(NetworkClient(retrofit.create(BookingHistoryService::class.java)), status)

    /** The unrated-ride banner's ride: the latest finished one until it is rated or its banner closed. */
    private fun unratedBookings() = RequestCylaNiaUseCase(AppPreferences(application), LatestUnratedBookingSource(bookings(PAST)))

    private fun search(onSubmit: suspend () -> Unit, onDismiss: suspend () -> Unit) = AddressViewModel(
        application, GeocoderAddressesUseCase(application), addressRepository, draft, draft, onSubmit, onDismiss,
        dependencies.analyticsTracker()
    )

    /** id 0: the booking activity's own view model (map, pickup pin, current booking). */
    @Suppress("UNCHECKED_CAST")
    fun bookingViewModel(): BookingViewModel {
        val lifecycle = contextProvider.currentActivity?.lifecycle ?: startedLifecycle()
        return BookingViewModel(
            application,
            DriversAroundMeViewModelImpl(application, DriversNetworkUseCase(NetworkClient(retrofit.create(DriversApi::class.java)))),
            BookingInProgressUseCaseImpl(bookings(UPCOMING)),
            draft,
            draft,
            { draft.clearPickup() },
            FetchCurrentCoordinatesUseCaseImpl(LocationManagerDataSource(application), ActivityPermissionRequester(contextProvider)),
            reverseGeocoder,
            dependencies.etaUseCase(),
            addressRepository,
            RideNavigatorGoToElnoViaRef(coordinator) as suspend () -> Unit,
            RideNavigatorGoBackRef(coordinator),
            RideNavigatorGoToAppSettingsRef(coordinator),
            RideNavigatorOnOfferScreenDismissedRef(coordinator) as suspend () -> Unit,
            ItemSink(etaStore),
            EventChannel(lifecycle),
            dependencies.analyticsTracker()
        )
    }

    /** id 2: the pickup sheet, the booking graph's start destination, with its address search. */
    @Suppress("UNCHECKED_CAST")
    fun pickupAddressViewModel(): PickupAddressViewModel {
        val analytics = dependencies.analyticsTracker()
        val pickup = PickupViewModel(
            application,
            draft,
            // Rating the banner's ride: it becomes the current booking, which the rating screen rates.
            { draft.handle(it) },
            { DataResult.Success(features.isDeliveryEnabled()) },
            { DataResult.Success(features.isPairAndPayEnabled()) },
            unratedBookings(),
            { it.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) },
            FavSelectedFromPickupRef(coordinator),
            AddressFromPickupRef(coordinator),
            BackFromPickupRef(coordinator),
            GoToAppSettingsRef(coordinator),
            GoToDeliveryFunction(coordinator) as suspend () -> Unit,
            GoToLocationSettingsRef(coordinator),
            GoToPairingFunction(coordinator) as suspend () -> Unit,
            GoToRideRatingFunction(coordinator) as () -> Unit,
            analytics
        )
        val search = search(GoToOfferScreenFromPickupRef(coordinator), DismissAddressFromPickupRef(coordinator))
        return PickupAddressViewModel(application, pickup, search, analytics)
    }

    /** id 3: the address search over the pickup or the offer, focused on one field. */
    @Suppress("UNCHECKED_CAST")
    fun addressForOfferViewModel() = AddressForOfferViewModel(
        application, GeocoderAddressesUseCase(application), addressRepository, draft, draft,
        GoToOfferScreenFromAddressRef(coordinator), DismissAddressFromOfferFunction(coordinator) as suspend () -> Unit,
        dependencies.analyticsTracker()
    )

    /** id 4: the address search shown for an address outside the service area. */
    @Suppress("UNCHECKED_CAST")
    fun addressNoCoverageOnOfferErrorViewModel() = AddressNoCoverageOnOfferErrorViewModel(
        application, GeocoderAddressesUseCase(application), addressRepository, draft, draft,
        GoToOfferScreenFromAddressFunction(coordinator) as suspend () -> Unit, DismissAddressAndOfferRef(coordinator),
        dependencies.analyticsTracker()
    )

    /** id 5: a favourite's options (edit, delete); a deletion refreshes the pickup sheet's list ([userAddresses]). */
    @Suppress("UNCHECKED_CAST")
    fun favouriteOptionsViewModel(userAddresses: UserAddressesComponentViewModel) = FavouriteOptionsViewModel(
        application,
        OptionsDismissedRef(coordinator) as () -> Unit,
        FavouriteDeletedRef(userAddresses) as () -> Unit,
        GoToEditFavouriteRef(coordinator) as (DomainNavigationParams.EditFavourite) -> Unit,
        DeleteFavouriteUseCaseImpl(favourites),
        dependencies.analyticsTracker()
    )

    /** id 6: the pickup sheet's favourites and recent addresses. */
    fun userAddressesViewModel(): UserAddressesComponentViewModel = PaymentViewModelModule.providePaymentViewModel(
        DrawerOpenAction, application, AddFavouriteUseCaseImpl(favourites), coordinator,
        SummaryUseCaseImpl(RecentAddressesLoader(bookings(PAST))), object : SettingsRepository {}
    )

    /** id 31: the route summary's map (pickup and destination markers). */
    fun mapViewModel() = MapViewModel(application)

    /** id 40: the pairing search, where the passenger finds the driver's ride by its reference. */
    fun pairingInfoSelectionViewModel(): PairingInfoSelectionViewModel = PairingInfoSelectionViewModel(
        application,
        pairing,
        dependencies.analyticsTracker(),
        ConfirmPairingInfoUseCaseImpl(pairing),
        GoToCodeValidationRef(pairingCoordinator),
        EndRef(pairingCoordinator),
        OnPairingInfoSelectionDismissedRef(pairingCoordinator)
    )

    /** id 41: the pairing code validation. */
    @Suppress("UNCHECKED_CAST")
    fun pairingCodeValidationViewModel(): PairingCodeValidationViewModel = PairingCodeValidationViewModel(
        application,
        ShortTextValidator(),
        pairing,
        pairing,
        dependencies.analyticsTracker(),
        GoToFinalizationFunction(pairingCoordinator) as () -> Unit,
        EndBookingFunction(pairingCoordinator) as () -> Unit,
        OnPairingInfoSelectionDismissedFunction(pairingCoordinator) as suspend () -> Unit
    )

    // The ride's rating and the app's store prompt after a high one.

    /** The store prompt is offered once per app version, until the user rates the app. */
    private val ratingPrompt by lazy { RatingPromptUseCaseImpl(AppPreferences(application), ProdAppInfo()) }

    /**
     * id 19: the rating of the current booking, the finished ride that ride tracking or the
     * unrated-ride banner leaves; sent or left, the ride ends on the pickup. The history's rating
     * of a ride by its id, with the booking's navigation.
     */
    @Suppress("UNCHECKED_CAST")
    fun bookingRatingViewModel(): RatingViewModel = BookingModule().provideHistoryRatingViewModel(
        application, retrofit, dependencies.analyticsTracker(), ratingPrompt,
        EndRefCopy5(coordinator) as (Continuation<Unit>) -> Any?,
        EndRefCopy6(coordinator) as (Continuation<Unit>) -> Any?,
        GoToStoreRatingPromptRef(coordinator) as (Continuation<Unit>) -> Any?
    ).apply { historyId = draft.bookingId }

    /** id 33: the store prompt; "rate" opens the app's store page, "later" closes it. */
    @Suppress("UNCHECKED_CAST")
    fun bookingPlayStoreRatingViewModel(): PlayStoreRatingViewModel = BookingModule().provideHistoryPlayStoreRatingViewModel(
        application, dependencies.analyticsTracker(), ratingPrompt, GoToStoreRef(coordinator) as (Continuation<Unit>) -> Any?
    )

    // Pair & Pay's finalization (destination, fare, payment method) and its payment authorization.

    /** The payment method chosen to pay with, among the user's cards on the backend. */
    private val chosenPaymentMethod by lazy {
        SelectedPaymentMethodUseCase(preferences, cards)
    }

    /** id 38: the payment methods to pay the paired ride with; choosing one stores it and closes the list. */
    @Suppress("UNCHECKED_CAST")
    fun lanroZaPaymentMethodViewModel() = LanroZaPaymentMethodViewModel(
        application,
        chosenPaymentMethod.paymentMethods,
        { SelectedPaymentMethodSaver(AppPreferences(application)).selectPaymentMethod(it.id) },
        { paymentMethods.deletePaymentMethod(it.id) },
        DismissPaymentSelectorSheetRef(pairingCoordinator),
        DismissPaymentSelectorSheetRef(pairingCoordinator),
        GoToAddCreditCardRef2(pairingCoordinator) as () -> Unit,
        // The backend sets up any card the user adds.
        { false }
    )

    /** id 39: the paired ride's finalization: its driver, destination, fare and payment method, then the booking. */
    fun lanroZaViewModel(): LanroZaViewModelImpl = RideDetailsModule.provideRideDetailsViewModel(
        DrawerOpenAction,
        application,
        draft,
        object : FetchBookingAddressesUseCase {
            override suspend fun execute() = (draft.getBooking() as DataResult.Success).data
                .let { DataResult.Success(BookingAddresses(it.pickup, it.destination)) }
        },
        dependencies.analyticsTracker(),
        chosenPaymentMethod,
        DraftFareLoader(draft, FareNetworkRepository(NetworkClient(retrofit.create(FareApi::class.java))), PairingFareRequestMapper),
        SelectedPaymentMethodSaver(AppPreferences(application)),
        PairingBookingUseCase(draft, chosenPaymentMethod, NetworkClient(retrofit.create(PairingBookingApi::class.java))),
        // Google Pay is never ready here (no Google Play services), so no Google Pay payment data comes to turn into a method.
        object : StripeRepository {
            override suspend fun getPaymentMethod(googlePayPaymentData: String) = DataResult.Failure(DomainError("Google Pay is not available"))
        },
        MoneyFareFormatter(NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance(application.getString(com.m7ride.passengerapp.R.string.currency_iso_code))
        }),
        pairingCoordinator
    )

    /** id 42: the paired ride's destination search; the chosen place becomes the booking's destination. */
    fun pairingDestinationViewModel() = PairingDestinationViewModel(
        application,
        GeocoderAddressesUseCase(application),
        addressRepository,
        { address -> draft.handle((draft.getBooking() as DataResult.Success).data.copy(destinationAddress = address)) },
        OnDestinationDismissedRef(pairingCoordinator)
    )

    /** id 43: the card holder's authorization of the paired ride's payment, followed on the booking's status. */
    fun pairingPaymentAuthorizationViewModel(): PairingPaymentAuthorizationViewModel {
        val placed = PlacedBookingSource(draft, bookings(UPCOMING))
        return PairingPaymentAuthorizationViewModel(
            application,
            placed,
            CardAuthorizationRedirectHandler({ contextProvider.currentActivity }, NetworkClient(retrofit.create(PaymentAuthorizationApi::class.java))),
            placed,
            placed,
            OnBookingConfirmedRef(pairingCoordinator),
            PaymentAuthorizationDismissedRef(pairingCoordinator),
            PaymentAuthorizationDismissedRefCopy1(pairingCoordinator),
            PaymentAuthorizationDismissedRefCopy2(pairingCoordinator),
            dependencies.analyticsTracker(),
            // The booking's status is polled until the authorization has gone through.
            object : NavigationEventHandler {
                override suspend fun isEnabled() = DataResult.Success(true)
            }
        )
    }

    // Paying for a booking (the offer's payment method sheet, the payment's authorization)
    // and the pre-booked ride's confirmation with its cancellation reasons.

    /**
     * id 14: the offer's payment methods, the user's cards on the backend; the one chosen is stored for the
     * booking and the offer shows it.
     */
    fun offerPaymentMethodListViewModel(offer: OfferViewModelImpl): PrebookingViewModel {
        return PrebookingViewModel(
            application,
            chosenPaymentMethod.paymentMethods,
            { SelectedPaymentMethodSaver(AppPreferences(application)).selectPaymentMethod(it.id) },
            { paymentMethods.deletePaymentMethod(it.id) },
            { offer.fetchPaymentInfo(); DismissPaymentSelectorRef(coordinator)() },
            DismissPaymentSelectorRef(coordinator),
            GoToAddCreditCardRef(coordinator),
            // The backend sets up any card the user adds.
            { false },
            dependencies.analyticsTracker()
        )
    }

    /**
     * id 17: the card holder's authorization of the placed booking's payment (the card issuer's
     * check), followed on the booking's status until the backend confirms it.
     */
    @Suppress("UNCHECKED_CAST")
    fun bookingPaymentAuthorizationViewModel(): ViewModel {
        val placed = PlacedBookingSource(draft, bookings(UPCOMING))
        return BookingPaymentAuthorizationViewModel(
            application,
            placed,
            CardAuthorizationRedirectHandler({ contextProvider.currentActivity }, NetworkClient(retrofit.create(PaymentAuthorizationApi::class.java))),
            placed,
            placed,
            RideNavigatorOnBookingConfirmedRef(coordinator) as suspend () -> Unit,
            BackFromPaymentAuthorizationRef(coordinator),
            BackFromPaymentAuthorizationRefCopy1(coordinator),
            BackFromPreAuthErrorRef(coordinator),
            dependencies.analyticsTracker(),
            // The booking's status is polled until the authorization has gone through.
            object : NavigationEventHandler {
                override suspend fun isEnabled() = DataResult.Success(true)
            }
        )
    }

    /** id 18: the pre-booked ride's confirmation: its pickup time and addresses, add to calendar, cancel. */
    fun preBookingConfirmationViewModel(): PreBookingConfirmationViewModel {
        val upcoming = bookings(UPCOMING)
        val time = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
        return PreBookingConfirmationViewModel(
            application,
            upcoming,
            BookingConfirmationDismissedRef(coordinator),
            AddToCalendarRef(coordinator),
            CallSupportRef(coordinator),
            GoToPrebookingConfirmationCancellationReasonsRef(coordinator),
            { time.format(it.withZoneSameInstant(ZoneId.systemDefault())) },
            {
                (draft.getBooking() as DataResult.Success).data.id?.let { upcoming.getBooking(it) }
                    ?: DataResult.Failure(DomainError("No booking placed"))
            },
            dependencies.analyticsTracker()
        )
    }

    /** id 37: why the pre-booked ride was cancelled; submitting (or leaving) goes back to the pickup. */
    @Suppress("UNCHECKED_CAST")
    fun prebookingCancellationReasonListViewModel() = CancellationReasonListViewModel(
        application,
        OnBookingConfirmationDismissedFunction(coordinator) as suspend () -> Unit,
        StaticReasonProvider(),
        dependencies.analyticsTracker(),
        rides
    )

    // The delivery order (ids 10, 11, 26 to 30), on the draft and the backend's delivery orders.

    private val deliveries by lazy { NetworkClient(retrofit.create(DeliveryService::class.java)) }
    private val deliveryDraft by lazy { DeliveryDraft(draft, deliveries) }
    private val deliveryOrder by lazy { DeliveryOrderSender(draft, deliveries, preferences) }
    private val preferences by lazy { AppPreferences(application) }
    private val paymentMethods by lazy { api.providePaymentMethodDataSource(retrofit) }
    private val cards by lazy { CardPaymentRepository(paymentMethods) }

    /** id 11: the delivery order form. */
    fun deliveryOrderViewModel(): DeliveryOrderViewModelImpl = AccountViewModelModule.provideAccountViewModel(
        DrawerOpenAction,
        application,
        // The form asks for no offer: a delivery's price is its fare.
        object : OfferFetcher {
            override suspend fun fetchOffer() = OfferResult.Empty
        },
        deliveryDraft,
        ProfileNameLoader(NetworkClient(retrofit.create(ProfileApi::class.java))),
        DeliveryFareLoader(draft, deliveries),
        FetchCurrentDeliveryTypeUseCase(draft),
        chosenPaymentMethod,
        CashOnlyUseCase { DataRepository(application).currentSession() != null },
        SelectedPaymentMethodSaver(preferences),
        DeliveryDetailsValidator,
        deliveryOrder,
        // Google Pay is never ready here, so it hands over no payment data to turn into a method.
        object : StripeRepository {
            override suspend fun getPaymentMethod(googlePayPaymentData: String) = DataResult.Failure(DomainError("Google Pay is not available"))
        },
        deliveryDraft,
        dependencies.analyticsTracker(),
        fareFormatter,
        deliveryCoordinator,
        { it.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)) }
    )

    /** id 10: the delivery's date for later; [order] shows the saved date. */
    @Suppress("UNCHECKED_CAST")
    fun deliveryDateViewModel(order: DeliveryOrderViewModelImpl) = DeliveryDateViewModel(
        application,
        { it.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) },
        { it.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)) },
        GoToDatePickerFunction(deliveryCoordinator) as suspend (ZonedDateTime?, ZonedDateTime?) -> DataResult<ZonedDateTime>,
        GoToTimePickerFunction(deliveryCoordinator) as suspend (ZonedDateTime?) -> DataResult<ZonedDateTime>,
        deliveryDraft,
        preBookingMaxDate,
        deliveryDraft,
        dependencies.analyticsTracker(),
        { order.viewModelScope.launch(Dispatchers.IO, block = UpdateScheduleConfigContinuation(order)) },
        OnDateDismissedRef(deliveryCoordinator)
    )

    /** id 26: the delivery's drop-off search. */
    fun searchDeliveryDestinationAddressViewModel(order: DeliveryOrderViewModelImpl) = SearchDeliveryDestinationAddressViewModel(
        application, GeocoderAddressesUseCase(application), addressRepository, deliveryDraft.addressSelector(pickup = false),
        OnDeliveryAddressSetRef(order), dependencies.analyticsTracker(), OnDeliveryAddressDismissedRef(deliveryCoordinator)
    )

    /** id 27: the delivery's pickup search. */
    fun searchDeliveryPickupAddressViewModel(order: DeliveryOrderViewModelImpl) = SearchDeliveryPickupAddressViewModel(
        application, GeocoderAddressesUseCase(application), addressRepository, deliveryDraft.addressSelector(pickup = true),
        OnPickupAddressSetRef(order), dependencies.analyticsTracker(), OnPickupAddressDismissedRef(deliveryCoordinator)
    )

    /** id 28: the delivery's payment method, among the user's cards; the chosen one is remembered and the sheet closes. */
    fun deliveryPaymentMethodListViewModel(order: DeliveryOrderViewModelImpl) = DeliveryPaymentMethodListViewModel(
        application,
        chosenPaymentMethod.paymentMethods,
        { SelectedPaymentMethodSaver(preferences).selectPaymentMethod(it.id) },
        { paymentMethods.deletePaymentMethod(it.id) },
        dependencies.analyticsTracker(),
        // The form shows the method chosen, and the sheet closes.
        { OnPaymentSelectedRef(order)(); OnPaymentDismissedRef(deliveryCoordinator)() },
        OnPaymentDismissedRef(deliveryCoordinator),
        GoToAddCreditCardSheetRef(deliveryCoordinator),
        CashOnlyUseCase { false }
    )

    /** id 29: the card issuer's check of the delivery's payment, until the backend confirms the order. */
    fun deliveryPaymentAuthorizationViewModel(): PaymentAuthorizationViewModel = DeliveryPaymentAuthorizationViewModel(
        application,
        deliveryOrder,
        CardAuthorizationRedirectHandler({ contextProvider.currentActivity }, NetworkClient(retrofit.create(PaymentAuthorizationApi::class.java))),
        deliveryOrder,
        deliveryOrder,
        DeliveryConfirmedRef(deliveryCoordinator),
        PaymentAuthorizationDismissedRefCopy3(deliveryCoordinator),
        PaymentAuthorizationErrorRef(deliveryCoordinator),
        PaymentAuthorizationDismissedRefCopy4(deliveryCoordinator),
        dependencies.analyticsTracker(),
        object : NavigationEventHandler {
            override suspend fun isEnabled() = DataResult.Success(true)
        }
    )

    /** id 30: the delivery types offered where the pickup is. */
    @Suppress("UNCHECKED_CAST")
    fun deliveryTypeListViewModel(order: DeliveryOrderViewModelImpl) = DeliveryTypeListViewModel(
        application, deliveryDraft, deliveryDraft, dependencies.analyticsTracker(),
        OnDeliveryTypeSelectedRef(order), DeliveryTypeDismissedRef(deliveryCoordinator) as () -> Unit
    )

    /** A fare's price and rounded price in the service's currency. */
    private val fareFormatter = object : Navigator {
        private val money = NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance(application.getString(R.string.currency_iso_code))
        }

        override fun format(fare: DomainFare) = FormattedFare(fare.price?.let { money.format(it) }, fare.roundedPrice?.let { money.format(it) })
    }

    // The offer's date sheet (id 9). The time chosen is the booking's pickup time,
    // which makes it a pre-booking.

    /** The latest pickup time a booking for later (or a delivery's) takes. */
    private val preBookingMaxDate = object : MaxDateUseCase {
        override suspend fun getMaxDate() = DataResult.Success(ZonedDateTime.now().plusDays(PRE_BOOKING_DAYS))
    }

    /**
     * Keeps the pickup time chosen on the draft; one that has passed is refused (the date sheet itself refuses one past
     * [preBookingMaxDate], with the pre-book limit's message).
     */
    private val preBookingTimeSaver = object : RequestHandler {
        override suspend fun handle(request: Booking): ActionResult {
            val time = request.prebookingTime
            return if (time != null && time.isBefore(ZonedDateTime.now())) {
                ActionResult.RedirectResultFailure(DomainError("The pickup time is not available"))
            } else {
                draft.handle(request)
            }
        }
    }

    /** id 9: the pickup time for later; confirmed, the offer screen ([offerViewModel]) books for it. */
    @Suppress("UNCHECKED_CAST")
    fun offerDateViewModel(offerViewModel: OfferViewModelImpl) = PreBookDateTimePickerViewModel(
        application,
        { it.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) },
        { it.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)) },
        GoToDatePickerRef(coordinator) as suspend (ZonedDateTime?, ZonedDateTime?) -> DataResult<ZonedDateTime>,
        GoToTimePickerRef(coordinator) as suspend (ZonedDateTime?) -> DataResult<ZonedDateTime>,
        bookingDate,
        preBookingMaxDate,
        SaveBookingDateUseCaseImpl(draft, preBookingTimeSaver),
        dependencies.analyticsTracker(),
        BookingDateSelectedFunction(offerViewModel) as () -> Unit,
        DateDismissedFunction(coordinator) as () -> Unit
    )

    // Ride tracking (ElnoVia), ids 20-25, 32, 34-36. Its screens poll the followed ride
    // ([rides]) and move through [rideTracking].

    private val rides by lazy { RideRepository(NetworkClient(retrofit.create(RideApi::class.java)), draft) }

    private val rideTips by lazy { RideTips(rides, application.resources.getIntArray(R.array.ride_tip_percentages).toList()) }

    /** The followed ride's steps and sheets. */
    val rideTracking by lazy { RideTrackingViewModel(coordinator, draft, GetBookingWaitingTypeUseCaseImpl(draft), PhoneDialer(contextProvider)) }

    private val money by lazy {
        val format = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(application.getString(R.string.currency_iso_code)) }
        LocationProvider { amount -> amount?.let(format::format).orEmpty() }
    }

    private val percent = PaymentRepository { percentage -> percentage?.let { "$it%" }.orEmpty() }

    /** id 20: the ride just sent (or found under way), until its first read opens its step. */
    @Suppress("UNCHECKED_CAST")
    fun pendingRideViewModel() = PendingRideViewModel(
        application, rides, rides, rides, dependencies.analyticsTracker(),
        EndSuspendRef(rideTracking), EndRideFunction(rideTracking) as suspend () -> Unit, UpdateElnoViaStepRef(rideTracking)
    )

    /** id 21: a driver is sought; a long wait shows the waiting prompt. */
    fun assigningDriverViewModel() = AssigningDriverViewModel(
        application, rides, rides, rides,
        GoToAssigningDriverCancellationReasonsRef(rideTracking), EndRef2(rideTracking), UpdateElnoViaStepRef2(rideTracking),
        ResultUseCase { DataResult.Success(rideTracking.isLongWait()) },
        ResultUseCase { DataResult.Success(application.getString(R.string.elnoVia_long_waiting_description)) },
        dependencies.analyticsTracker()
    )

    /** id 22: the long wait for a driver, with support to contact. */
    @Suppress("UNCHECKED_CAST")
    fun waitingConfirmationViewModel() = LongWaitViewModel(
        application, rides, rides, rides,
        GoToWaitingConfirmationCancellationReasonsRef(rideTracking), EndRef3(rideTracking), UpdateElnoViaStepRefCopy1(rideTracking),
        CallSupportRef2(rideTracking) as () -> ActionResult, dependencies.analyticsTracker()
    )

    /** id 23: the driver on the way and the ride under way. */
    @Suppress("UNCHECKED_CAST")
    fun driverDetailsViewModel() = DriverDetailsViewModel(
        application, rides, rides, rides, money, percent,
        DriverDetailsCancellationReasonsRef(rideTracking), EndRefCopy1(rideTracking),
        UpdateElnoViaStepFunction(rideTracking) as suspend () -> Unit,
        dependencies.analyticsTracker(), GoToCallRef(rideTracking), GoToSetTipRef(rideTracking) as () -> Unit
    )

    /** id 24: a tip of the user's own for the ride. */
    @Suppress("UNCHECKED_CAST")
    fun setTipBookingViewModel() = SetTipBookingViewModel(
        application, rideTips, rideTips.update(TipType.PERCENTAGE), rideTips.update(TipType.CURRENCY),
        TextInputMask(0), TextInputMask(2), AmountLimits(application), dependencies.analyticsTracker(), SetTipDismissedRef(rideTracking) as () -> Unit
    )

    /** id 25: calling the driver or support. */
    @Suppress("UNCHECKED_CAST")
    fun elnoViaCallViewModel() = TextItemViewModel(
        application, dependencies.analyticsTracker(), rideTracking.driverPhone,
        CallSupportRefCopy1(rideTracking) as () -> ActionResult, CallDriverRef(rideTracking) as (String) -> ActionResult,
        CallDismissedRef(rideTracking) as () -> Unit, CallDismissedRef(rideTracking) as () -> Unit
    )

    /** id 32: the tips strip under the driver (its view model is internal to the strip's package). */
    fun tipsStripViewModel(): ViewModel = TipsStripViewModel(
        application, rideTips, rideTips, money, percent,
        rideTips.update(TipType.PERCENTAGE), rideTips.update(TipType.CURRENCY), GoToSetTipRef2(rideTracking)
    )

    /** id 34: why the ride was cancelled while the driver was on the way. */
    fun driverDetailsCancellationReasonListViewModel() = DriverDetailsCancellationReasonViewModel(
        application, EndRefCopy2(rideTracking), StaticReasonProvider(), dependencies.analyticsTracker(), rides
    )

    /** id 35: why the ride was cancelled during the long wait. */
    fun waitingConfirmationCancellationReasonListViewModel() = WaitingConfirmationCancellationReasonViewModel(
        application, EndRefCopy3(rideTracking), StaticReasonProvider(), dependencies.analyticsTracker(), rides
    )

    /** id 36: why the ride was cancelled while a driver was sought. */
    fun assigningDriverCancellationReasonListViewModel() = AssigningDriverCancellationReasonListViewModel(
        application, EndRefCopy4(rideTracking), StaticReasonProvider(), dependencies.analyticsTracker(), rides
    )

    /** Held here: a lifecycle keeps only a weak reference to its owner, and stops dispatching once the owner is collected. */
    private val startedOwner by lazy {
        object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
        }
    }

    private fun startedLifecycle(): Lifecycle = startedOwner.lifecycle

    private companion object {
        const val UPCOMING = "upcoming"
        const val PAST = "past"

        /** No card processor serves Google Pay here (it is never ready): its payment data gives no method. */
        val noCardProcessor = object : StripeRepository {
            override suspend fun getPaymentMethod(googlePayPaymentData: String) =
                DataResult.Failure(DomainError("No card processor"))
        }

        /** A booking for later is made at most this many days ahead. */
        const val PRE_BOOKING_DAYS = 7L

        /** No payment processor serves the delivery here: authorizing and capturing are declined. */
        val declinedPayments = object : PaymentProcessor {
            override suspend fun authorize(token: EventTime, time: EventTime) =
                DataResult.Failure(DomainError("No payment processor"))

            override suspend fun capture(authorizationToken: EventTime) =
                DataResult.Failure(DomainError("No payment processor"))
        }
    }
}
