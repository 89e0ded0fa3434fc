package app.di

import address.AddressForOfferViewModel
import address.AddressNoCoverageOnOfferErrorViewModel
import address.AddressRepositoryImpl
import address.AddressViewModel
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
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
// Issue 13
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
import app.booking.reason.StaticReasonProvider
import app.booking.waitingtype.GetBookingWaitingTypeUseCaseImpl
import app.formatting.LocationProvider
import app.formatting.PaymentRepository
import app.pendingride.PendingRideViewModel
import app.tips.TipType
import app.validation6.AmountLimits
import app.viewmodel.AssigningDriverCancellationReasonListViewModel
import booking.tips.SetTipBookingViewModel
import com.m7ride.passengerapp.R
import driverdetails.DriverDetailsViewModel
import driverdetailscancellation.DriverDetailsCancellationReasonViewModel
import elnovia.TextItemViewModel
import feature.ResultUseCase
import java.text.NumberFormat
import java.util.Currency
import mask.TextInputMask
import renritro.AssigningDriverViewModel
import renritro.LongWaitViewModel
import ride.RideApi
import ride.RideRepository
import ride.RideTips
import ride.RideTrackingViewModel
import tips.TipsStripViewModel
import waitingconfirmationcancellation.WaitingConfirmationCancellationReasonViewModel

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
            CurrentFareRepository(),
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

    // Issue 13: ride tracking (ElnoVia), ids 20-25, 32, 34-36. Its screens poll the followed ride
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

    private fun startedLifecycle(): Lifecycle = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
    }.lifecycle

    private companion object {
        const val UPCOMING = "upcoming"
        const val PAST = "past"

        /** No payment processor serves the delivery here: authorizing and capturing are declined. */
        val declinedPayments = object : PaymentProcessor {
            override suspend fun authorize(token: EventTime, time: EventTime) =
                DataResult.Failure(DomainError("No payment processor"))

            override suspend fun capture(authorizationToken: EventTime) =
                DataResult.Failure(DomainError("No payment processor"))
        }
    }
}
