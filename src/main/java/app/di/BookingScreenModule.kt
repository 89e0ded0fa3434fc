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
import app.booking.callbacks.OnPairingInfoSelectionDismissedFunction
import app.booking.callbacks.OnPairingInfoSelectionDismissedRef
import app.booking.callbacks.OptionsDismissedRef
import app.booking.navigation.PlaceBookingCoordinatorImpl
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
import org.threeten.bp.ZoneId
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
import app.booking.offers.FareNetworkRepository
import app.booking.offers.FleetsNetworkUseCase
import app.booking.offers.OfferApi
import app.booking.offers.RouteFareLoader
import app.booking.offers.SelectedOfferStore
import app.booking.validation.BookingValidatorImpl
import app.address.BookingAddresses
import app.address.FetchBookingAddressesUseCase
import app.config.BookingModule
import app.config.PaymentModule
import app.di.modules.BookingViewModelModule
import app.fare.DefaultFareValidator
import app.fare.OfferFareLoader
import app.fleet.data.InMemoryFleetRepository
import app.flightnumber.SaveFlightNumberUseCase
import app.navigation.FormattedFare
import app.navigation.Navigator
import app.payment.StripeRepository
import ab.UpdateEtaUseCase
import androidx.lifecycle.ViewModel
import booking.mappers.DependencyModule
import com.m7ride.passengerapp.R
import fare.model.DomainFare
import fleet.FetchFleetByIdUseCaseImpl
import offers.OfferListViewModel
import org.threeten.bp.ZonedDateTime
import payment.CardPaymentRepository
import preferences.AppPreferences
import session.SessionRepository
import session.SessionStore
import ub.OfferViewModelImpl
import java.text.NumberFormat
import java.util.Currency
import app.booking.progress.BookingInProgressUseCaseImpl
import app.booking.submit.CurrentBookingDraft
import app.booking.ui.BookingViewModel
import app.config.ApiModule
import app.coordinator.RideTypeMapper
import app.coordinator.ServiceAreaAddressSelector
import app.customfields.InMemoryCustomFieldsRepository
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
import coordinator.PaymentProcessor
import core.Flows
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
import source.UnratedBookingFlowImpl
import time.EventTime
import usecase.GeocoderAddressesUseCase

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
    private val pairing by lazy { api.providePairingRepository(retrofit) }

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
            InMemoryCustomFieldsRepository(),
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

    // Issue 10: the offer screen (id 7) and its offer list (id 8).

    /** The fare of the offer on screen; the coordinator clears it when the offer is left. */
    val currentFare = CurrentFareRepository()

    private val offerApi by lazy { NetworkClient(retrofit.create(OfferApi::class.java)) }

    /** The fleets offered for the booking's addresses. */
    private val offerFleets by lazy { InMemoryFleetRepository() }

    /** The payment types the fleet of the chosen offer takes: its booking rule. */
    private val fleetPaymentTypes = InMemoryResourceStore<List<String>>()
    private val selectedOffers by lazy { SelectedOfferStore(draft, offerFleets, fleetPaymentTypes) }
    private val offerFares: OfferFareLoader by lazy {
        RouteFareLoader(draft, offerFleets, FareNetworkRepository(offerApi), DefaultFareValidator(), currentFare)
    }
    private val cards by lazy { CardPaymentRepository(api.providePaymentMethodDataSource(retrofit)) }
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
            noFlightTracking,
            driverNotes,
            bookingDate,
            bookingCoupons,
            BookNowUseCase(draft, offerApi, offerFares, BookingValidatorImpl(fleetPaymentTypes), DependencyModule.provideMapper(PaymentModule())),
            dependencies.analyticsTracker(),
            // In the builder's order: pre-booking offered, notes offered, coupons offered.
            { features.isPreBookingEnabled() },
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
                override fun format(fare: DomainFare) = FormattedFare(fare.price?.let(money::format), fare.roundedPrice?.let(money::format))
            },
            { it.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)) },
            { percentage -> percentage?.let { "$it%" }.orEmpty() },
            { amount -> amount?.let(money::format).orEmpty() },
            { features.isGooglePayEnabled() },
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

    // Issue 11: the booking extras on the offer screen.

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

    private fun unratedBookings() = UnratedBookingFlowImpl(application, bookings(PAST))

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
            { unratedBookings().dismiss(it) },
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

    private fun startedLifecycle(): Lifecycle = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
    }.lifecycle

    private companion object {
        const val UPCOMING = "upcoming"
        const val PAST = "past"

        // The offer screen's flight number comes with its own dialog; until then a booking has none.
        val noFlightTracking = object : SaveFlightNumberUseCase {
            override suspend fun save(flightNumber: String) = ActionResult.RedirectResultFailure(DomainError("No flight tracking"))
        }

        /** No card processor serves Google Pay here (it is never ready): its payment data gives no method. */
        val noCardProcessor = object : StripeRepository {
            override suspend fun getPaymentMethod(googlePayPaymentData: String) =
                DataResult.Failure(DomainError("No card processor"))
        }

        /** No payment processor serves the delivery here: authorizing and capturing are declined. */
        val declinedPayments = object : PaymentProcessor {
            override suspend fun authorize(token: EventTime, time: EventTime) =
                DataResult.Failure(DomainError("No payment processor"))

            override suspend fun capture(authorizationToken: EventTime) =
                DataResult.Failure(DomainError("No payment processor"))
        }
    }
}
