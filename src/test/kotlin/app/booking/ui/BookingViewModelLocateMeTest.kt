/*
 * Builds a BookingViewModel by hand, with no-op lambdas and stub sources for everything except
 * location, reverse geocoding, coverage and ETA. The real location use case reads Robolectric's
 * shadowed LocationManager. The geocoding lambda returns a fixed address at the coordinates it is
 * given, and coverage answers the covered flag. The ETA use case comes from the app's Hilt graph.
 * Each test places a GPS fix, calls refreshLocation, polls the navigation event until it settles,
 * and checks the pickup and what the sink gathered in etas.
 */
package app.booking.ui

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import address.AddressRepository
import app.account.AccountType
import app.account.DomainTokens
import app.booking.data.BookingDataEvent
import app.booking.data.BookingDataSource
import app.booking.loading.BookingLoadResult
import app.events.EventChannel
import app.net.Resource
import app.result.ActionResult
import app.result.DataResult
import backend.BackendServer
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.PassengerAppApplication
import data.DataRepository
import data.Session
import dagger.hilt.android.EntryPointAccessors
import dependencies.BookingModuleDependencies
import geo.GeoPoint
import location.FetchCurrentCoordinatesUseCaseImpl
import location.datasource.ActivityPermissionRequester
import location.datasource.LocationManagerDataSource
import models.EtaModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sinks.Sink

/**
 * Locate me on the booking home (signed in): the device position becomes the pickup, and inside coverage the
 * pickup ETA (GET v1/eta/pickup through the application component) reaches the ETA store.
 */
@RunWith(RobolectricTestRunner::class)
class BookingViewModelLocateMeTest {

    /**
     * The property is set while the test instance is built, before the entry point below is read
     * from the application.
     */
    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>().also {
        DataRepository(it).saveSession(Session(DomainTokens("access", "refresh", null), AccountType.PERSONAL))
    }
    /**
     * The ETA use case and analytics tracker come from the app's own Hilt graph rather than being
     * built by the test.
     */
    private val dependencies = EntryPointAccessors.fromApplication(app, BookingModuleDependencies::class.java)
    private val etas = mutableListOf<EtaModel>()
    /**
     * checkCoverage reads this on every call, so a test sets it to false before locating to take
     * the out-of-coverage path.
     */
    private var covered = true

    /** The screen on show; held here, as its lifecycle keeps only a weak reference to it. */
    private val screen = object : LifecycleOwner {
        // The registry is moved to RESUMED at once, so the lifecycle handed to EventChannel is
        // already active.
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    private val viewModel = BookingViewModel(
        app,
        object : BookingDataSource {
            override val mutableDriversFlow = MutableLiveData<Resource<BookingDataEvent>>()
            override fun updateLocation(location: GeoPoint) {}
            override fun refresh() {}
            override fun stop() {}
            override fun reset() {}
        },
        { DataResult.Success(null) },
        { BookingLoadResult.Failure },
        { ActionResult.Success },
        {},
        FetchCurrentCoordinatesUseCaseImpl(LocationManagerDataSource(app), ActivityPermissionRequester(app.contextProvider)),
        { latitude, longitude -> DataResult.Success(DomainAddress(description = "Stationsplein 1", coordinates = GeoPoint(latitude, longitude))) },
        dependencies.etaUseCase(),
        object : AddressRepository {
            override suspend fun getAddress(placeId: String) = DataResult.Failure(null)
            override suspend fun checkCoverage(latitude: Double, longitude: Double) = DataResult.Success(covered)
        },
        {}, {}, {}, {},
        object : Sink<EtaModel> {
            // Every ETA the view model hands to the sink is appended to etas, which the tests
            // check for exactly one entry or none.
            override suspend fun accept(data: EtaModel): ActionResult {
                etas += data
                return ActionResult.Success
            }
        },
        EventChannel(screen.lifecycle),
        dependencies.analyticsTracker()
    )

    private fun locateAt(latitude: Double, longitude: Double) {
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Permission, enabled provider and last known fix are all set first, so they are in place
        // when refreshLocation runs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude }
        )
        viewModel.refreshLocation()
    }

    private fun awaitNavigation(): NavigationEvent? {
        // Polls for at most 30 seconds, idling the main looper and sleeping 20 ms each round. On
        // timeout it returns whatever event is current, so the assertion reports it.
        val until = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            val event = viewModel.navigationEvent.value?.data
            // && binds tighter than ||, so VehicleInfoBinding ends the wait only once
            // lastLocationRequestId is set, while CoverageUnavailable ends it at once.
            if (event == VehicleInfoBinding && viewModel.lastLocationRequestId != null || event == CoverageUnavailable) return event
            Thread.sleep(20)
        }
        return viewModel.navigationEvent.value?.data
    }

    @Test
    fun locatedPickupGetsTheBackendEta() {
        locateAt(52.3791, 4.9003)

        assertEquals(VehicleInfoBinding, awaitNavigation())
        assertEquals("Stationsplein 1", viewModel.pickupAddressText.value)
        assertEquals(GeoPoint(52.3791, 4.9003), viewModel.booking.pickupAddress?.coordinates)
        // single() also fails when no ETA or more than one was stored, so this checks that exactly
        // one ETA arrived, with a positive minute count.
        assertTrue(etas.single().minutes > 0)
        assertEquals(etas.single().minutes, viewModel.lastLocationRequestId)
        // Each test stops the server itself; this class has no @After method.
        backend.stop()
    }

    @Test
    fun pickupOutsideCoverageAsksForNoEta() {
        covered = false
        locateAt(52.3791, 4.9003)

        assertEquals(CoverageUnavailable, awaitNavigation())
        // With coverage false, the sink must receive nothing, so etas stays empty.
        assertTrue(etas.isEmpty())
        backend.stop()
    }
}
