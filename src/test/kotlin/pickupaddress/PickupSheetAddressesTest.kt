/*
 * Wires PickupAddressViewModel from a real PickupViewModel, AddressViewModel and
 * UserAddressesComponentViewModel, with object expressions and lambdas for their other
 * collaborators. Only favourites go through FavouritesNetworkDataSource to a BackendServer. The
 * RequestHandler object stores each booking it gets in current, and the BookingStatusSource object
 * returns a copy of current, so the search view model reads back the booking it last sent. One
 * lambda records that a submit happened and another collects the address fields the pickup asks to
 * open. awaitValue idles the main looper until a reader returns a value that is not null.
 */
package pickupaddress

import address.AddressRepository
import address.AddressViewModel
import addresssearch.AddressSearchResult
import analytics.AnalyticsTracker
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.address.AddressItemSuggestionModel
import app.pickup.PickupViewModel
import app.config.NetworkModuleFactory
import app.favourites2.DetailLevel
import app.favourites2.UserAddressesComponentViewModel
import app.model.BookingSummary
import app.net.NetworkClient
import app.recents.RecentAddress
import app.result.ActionResult
import app.result.DataResult
import app.settings.SettingsRepository
import app.summary.SummaryUseCase
import backend.BackendServer
import bookingstatus.BookingStatusSource
import com.belronex.core.data.model.favourites.FavouriteAddress
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.PassengerAppApplication
import domain.Booking
import favourites.AddFavouriteUseCaseImpl
import favourites.network.FavouritesNetworkDataSource
import favourites.network.FavouritesService
import geo.GeoPoint
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import requests.RequestHandler
import sheet.SheetMode
import result.FlightNumberResult
import source.UnratedBookingFlow
import tracking.TrackingEvent
import usecase.LocationAddressesUseCase

/**
 * The pickup sheet's favourites and recents (from the server) fill the address search's fields.
 */
@RunWith(RobolectricTestRunner::class)
class PickupSheetAddressesTest {

    private val backend = BackendServer().start()
    private val network = NetworkModuleFactory()
    private val repository = FavouritesNetworkDataSource(
        NetworkClient(
            network.provideRetrofit(backend.baseUrl, network.provideOkHttpClient { "session-1" })
                .create(FavouritesService::class.java)
        )
    )
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    /**
     * Drops every event, so tracking has no effect on the view models.
     */
    private val analytics = object : AnalyticsTracker {
        override suspend fun track(event: TrackingEvent) {}
    }
    /**
     * The only recent address, shown as a row titled "Damrak 5".
     */
    private val recent = RecentAddress("r1", DomainAddress(description = "Damrak 5", coordinates = GeoPoint(52.38, 4.89)))
    private val addresses = UserAddressesComponentViewModel(
        app,
        AddFavouriteUseCaseImpl(repository),
        object : SummaryUseCase {
            // The summary always holds just this one recent.
            override suspend fun invoke() = DataResult.Success(BookingSummary(listOf(recent)))
        },
        object : SettingsRepository {},
        {},
        {}
    )

    // The booking being put together, as the booking screen keeps it.
    private var current = Booking()
    private var submitted = false
    private val search = AddressViewModel(
        app,
        object : LocationAddressesUseCase {
            // Answers every search text with Loading, so typed text yields no results.
            override suspend fun getAddresses(text: String, countryCode: String) = AddressSearchResult.Loading
        },
        object : AddressRepository {
            // Place lookups and coverage checks fail with a null error.
            override suspend fun getAddress(placeId: String) = DataResult.Failure(null)
            override suspend fun checkCoverage(latitude: Double, longitude: Double) = DataResult.Failure(null)
        },
        object : BookingStatusSource {
            // Returns a copy of the booking last stored by the handler below.
            override suspend fun getBookingStatus() = FlightNumberResult.Success(current.copy())
        },
        object : RequestHandler {
            override suspend fun handle(request: Booking): ActionResult {
                // Keeps a copy of each booking it gets, which the test checks later.
                current = request.copy()
                return ActionResult.Success
            }
        },
        { submitted = true },
        {},
        analytics
    )

    /**
     * Collects, in order, the address fields the pickup asks to open.
     */
    private val openedFields = mutableListOf<AddressFieldType>()
    private val pickup = PickupViewModel(
        app, { _, _ -> }, {}, { DataResult.Success(false) }, { DataResult.Success(false) },
        object : UnratedBookingFlow<Booking> {
            override suspend fun get() = DataResult.Success(null)
            override suspend fun dismiss(booking: Booking) {}
        },
        { it.toString() }, {}, { openedFields += it }, {}, {}, {}, {}, {}, {}, analytics
    )
    /**
     * The sheet combines the pickup and search view models, and the tests read their state through
     * all three.
     */
    private val sheet = PickupAddressViewModel(app, pickup, search, analytics)

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun whereToOpensTheSearchOnTheDestinationUntilDismissed() {
        // Observed before the sheet's calls below, and never removed.
        search.destinationFocused.observeForever {}
        sheet.onDestinationSelected()
        sheet.applyContentLayoutMode(SheetMode.EXPANDED)

        assertEquals(SheetMode.EXPANDED, sheet.getContentLayoutMode())
        // The event sits in the value's data.
        assertEquals(AddressSearchStarted, awaitValue { sheet.sheetEvents.value }.data)
        // takeIf turns false into null, so it waits until the destination is focused.
        assertEquals(true, awaitValue { search.destinationFocused.value?.takeIf { it } })
        // Snapshots the list, and an empty list becomes null so the wait goes on.
        assertEquals(listOf(AddressFieldType.DESTINATION), awaitValue { openedFields.toList().takeIf { it.isNotEmpty() } })

        sheet.requestDismiss()
        // Dismissing brings the sheet back to WRAP at once, without waiting.
        assertEquals(SheetMode.WRAP, sheet.getContentLayoutMode())
        assertEquals(AddressSearchFinished, awaitValue { sheet.addressEvents2.value }.data)
    }

    /**
     * The explicit Unit return makes the method void, as JUnit needs, instead of returning
     * runBlocking's last value.
     */
    @Test
    fun favouriteSetsThePickupAndRecentTheDestination(): Unit = runBlocking {
        // Seeds the HOME favourite on the server before the addresses are fetched.
        repository.createFavourite(FavouriteRequestBody("HOME", null, FavouriteAddress("Home", "Prinsengracht 1", 52.37, 4.88)))
        addresses.listMode = DetailLevel.FULL
        // The fetched list holds the server's favourites and the summary's recent, and only
        // suggestion rows are kept below.
        addresses.fetchUserAddresses()
        val rows = awaitValue { addresses.listItems.value }.filterIsInstance<AddressItemSuggestionModel>()
        // Switching to pickup first makes the favourite picked below fill the pickup field.
        search.switchField(AddressFieldType.PICKUP)
        awaitValue { search.pickupText.value }

        // Clicking the row emits the selection event, and getContentIfNotHandled gives its content
        // only once, so !! fails if it was already taken.
        rows.first { it.cell.subtitle == "Prinsengracht 1" }.cell.onClick!!()
        val home = awaitValue { addresses.favouriteSelectedEvent.value }.getContentIfNotHandled()!!
        assertFalse(search.handleFavouriteSelected(home))
        // Runs the posted work that updates pickupText.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Prinsengracht 1", search.pickupText.value)

        rows.first { it.cell.title == "Damrak 5" }.cell.onClick!!()
        // This returns true for the recent, while the favourite at pickup returned false.
        assertTrue(search.handleRecentSelected(awaitValue { addresses.recentSelectedEvent.value }.getContentIfNotHandled()!!))
        // Waits until the handler has stored a booking that has a destination.
        awaitValue { current.destinationAddress }
        assertEquals("Prinsengracht 1", current.pickupAddress?.description)
        assertEquals("Damrak 5", current.destinationAddress?.description)
        // takeIf turns false into null, so it waits until the submit lambda has run.
        assertEquals(true, awaitValue { submitted.takeIf { it } })
    }

    /**
     * Polls every 20 ms for up to 5 s, and null means no value yet. When the time runs out it
     * throws an AssertionError.
     */
    private fun <T> awaitValue(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value within 5 s")
    }
}
