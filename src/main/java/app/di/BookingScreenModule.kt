package app.di

import address.AddressRepositoryImpl
import address.AddressViewModel
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.booking.data.BookingDataSourceImpl
import app.booking.progress.BookingInProgressUseCaseImpl
import app.booking.submit.CurrentBookingDraft
import app.booking.ui.BookingViewModel
import app.config.ApiModule
import app.data.BookingHistoryDataSource
import app.data.BookingHistoryService
import app.events.EventChannel
import app.favourites2.UserAddressesComponentViewModel
import app.geocoding.PlatformReverseGeocoder
import app.net.NetworkClient
import app.pairing.codevalidation.PairingCodeValidationViewModel
import app.pickup.PickupViewModel
import app.repository.InMemoryResourceStore
import app.result.DataResult
import app.settings.SettingsRepository
import app.summary.SummaryUseCaseImpl
import app.validation3.ShortTextValidator
import booking2.RecentAddressesLoader
import com.belronex.core.domain.model.DomainNavigationParams
import com.m7ride.passengerapp.booking.R
import core.Flows
import dependencies.BookingModuleDependencies
import favourites.AddFavouriteUseCaseImpl
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import location.FetchCurrentCoordinatesUseCaseImpl
import location.datasource.ActivityPermissionRequester
import location.datasource.LocationManagerDataSource
import models.EtaModel
import pairinfo.PairingInfoSelectionViewModel
import pickupaddress.PickupAddressViewModel
import sinks.ItemSink
import source.UnratedBookingFlowImpl
import usecase.GeocoderAddressesUseCase

/**
 * What the booking module's component builds its screens' view models from: the app's data
 * sources over the backend (through the application component's Retrofit), the platform's
 * geocoder and location, and the booking being put together, shared by the screens of one booking
 * activity. Navigation goes to the booking activity's nav graph (activity_booking_nav_host) or,
 * for other flows, through the flow navigator.
 */
class BookingScreenModule(
    private val application: Application,
    private val dependencies: BookingModuleDependencies
) {
    private val api = ApiModule()
    private val retrofit get() = dependencies.retrofit()
    private val contextProvider get() = dependencies.activityContextProvider()

    /** The booking being put together; one per booking activity. */
    val draft = CurrentBookingDraft()

    /** The pickup ETA the booking screen last got. */
    val etaStore = InMemoryResourceStore<EtaModel>()

    private val reverseGeocoder by lazy { PlatformReverseGeocoder(application) }
    private val addressRepository by lazy { AddressRepositoryImpl(reverseGeocoder, api.provideEtaDataSource(retrofit)) }
    private val features by lazy { api.provideFeaturesConfigurationDataSource(api.provideFeaturesDataSource(retrofit)) }
    private val favourites by lazy { api.provideFavouriteRepository(retrofit) }
    private val pairing by lazy { api.providePairingRepository(retrofit) }

    private fun bookings(status: String) =
        BookingHistoryDataSource(NetworkClient(retrofit.create(BookingHistoryService::class.java)), status)

    /** id 0: the booking activity's own view model (map, pickup pin, current booking). */
    fun bookingViewModel(): BookingViewModel {
        val lifecycle = contextProvider.currentActivity?.lifecycle ?: startedLifecycle()
        return BookingViewModel(
            application,
            BookingDataSourceImpl(),
            BookingInProgressUseCaseImpl(bookings(UPCOMING)),
            draft,
            draft,
            { draft.clearPickup() },
            FetchCurrentCoordinatesUseCaseImpl(LocationManagerDataSource(application), ActivityPermissionRequester(contextProvider)),
            reverseGeocoder,
            dependencies.etaUseCase(),
            addressRepository,
            // A changed booking goes on to the offer screen.
            { navigate(R.id.nav_graph_booking_action_offer, Bundle()) },
            { contextProvider.currentActivity?.runOnUiThread { contextProvider.currentActivity?.onBackPressed() } },
            ::openAppSettings,
            // A cancelled booking brings the pickup sheet back.
            { onNavController { it.popBackStack(R.id.nav_graph_booking_pickup_address, false) } },
            ItemSink(etaStore),
            EventChannel(lifecycle),
            dependencies.analyticsTracker()
        )
    }

    /** id 2: the pickup sheet, the booking graph's start destination. */
    fun pickupAddressViewModel(): PickupAddressViewModel {
        val analytics = dependencies.analyticsTracker()
        val pickup = PickupViewModel(
            application,
            draft,
            // The booking graph has no rating screen; the rated ride leaves the banner.
            { unratedBookings().dismiss(it) },
            { DataResult.Success(features.isDeliveryEnabled()) },
            { DataResult.Success(features.isPairAndPayEnabled()) },
            unratedBookings(),
            { it.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) },
            // Delivery and pair & pay have no destination in the booking graph yet.
            {},
            // The pickup sheet opens the address search in place (PickupAddressViewModel's
            // ADDRESS mode), so a chosen field needs no navigation.
            {},
            { draft.handle(domain.Booking()) },
            {},
            {},
            {},
            // The pairing chip opens the pairing search.
            { navigate(R.id.nav_graph_booking_action_pairing_info_selection, Bundle()) },
            {},
            analytics
        )
        val search = AddressViewModel(
            application,
            GeocoderAddressesUseCase(application),
            addressRepository,
            draft,
            draft,
            // Both addresses chosen: on to the offer.
            { navigate(R.id.nav_graph_booking_action_offer, Bundle()) },
            // Leaving the search returns to the pickup sheet, which the sheet does itself.
            {},
            analytics
        )
        return PickupAddressViewModel(application, pickup, search, analytics)
    }

    /** id 6: the pickup sheet's favourites and recent addresses. */
    fun userAddressesViewModel(): UserAddressesComponentViewModel = UserAddressesComponentViewModel(
        application,
        AddFavouriteUseCaseImpl(favourites),
        SummaryUseCaseImpl(RecentAddressesLoader(bookings(PAST))),
        object : SettingsRepository {},
        { params: DomainNavigationParams.CreateFavourite? ->
            dependencies.flowNavigator().navigate(
                Flows.addFavourite,
                params?.let { Bundle().apply { putSerializable("favouriteType", it.favouriteType) } }
            )
        },
        { favourite ->
            navigate(R.id.nav_graph_booking_action_favourite_options, Bundle().apply { putSerializable("favourite", favourite) })
        }
    )

    /** id 40: the pairing search, where the passenger finds the driver's ride by its reference. */
    fun pairingInfoSelectionViewModel(): PairingInfoSelectionViewModel = PairingInfoSelectionViewModel(
        application,
        pairing,
        dependencies.analyticsTracker(),
        // The chosen ride's pairing intent goes on to the code the driver was sent.
        { pairingInfo, pairingIntentId ->
            navigate(
                R.id.nav_graph_pairing_action_pairing_code_validation,
                Bundle().apply {
                    putParcelable("pairingInfo", pairingInfo)
                    putString("pairingIntentId", pairingIntentId)
                }
            )
        },
        ::leavePairing,
        { leavePairing() }
    )

    /** id 41: the pairing code validation. */
    fun pairingCodeValidationViewModel(): PairingCodeValidationViewModel = PairingCodeValidationViewModel(
        application,
        ShortTextValidator(),
        pairing,
        pairing,
        dependencies.analyticsTracker(),
        // The pairing finalization (LanroZa) has no destination in the booking graph yet.
        {},
        ::leavePairing,
        // Back to the pairing search.
        { onNavController { it.popBackStack() } }
    )

    /** Leaves the pairing flow for the pickup sheet. */
    private fun leavePairing() = onNavController { it.popBackStack(R.id.nav_graph_booking_pickup_address, false) }

    private fun unratedBookings() = UnratedBookingFlowImpl(application, bookings(PAST))

    private fun navigate(action: Int, arguments: Bundle?) = onNavController { it.navigate(action, arguments) }

    /** Runs on the UI thread with the booking activity's nav controller; nothing without one. */
    private fun onNavController(block: (NavController) -> Unit) {
        val activity = contextProvider.currentActivity ?: return
        activity.runOnUiThread {
            val host = activity.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as? NavHostFragment
            host?.navController?.let(block)
        }
    }

    /** The app's system settings page; the result comes back to the booking activity as 999. */
    private fun openAppSettings() {
        val activity = contextProvider.currentActivity ?: return
        activity.startActivityForResult(
            Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.packageName, null)),
            999
        )
    }

    private fun startedLifecycle(): Lifecycle = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
    }.lifecycle

    private companion object {
        const val UPCOMING = "upcoming"
        const val PAST = "past"
    }
}
