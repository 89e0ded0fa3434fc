/*
 * Seeds a local backend over HTTP with bookings created, completed or cancelled under the test
 * token. It then gets the past, cancelled, upcoming and details view models from the app's
 * generated component and checks what they publish. Each view model is started with onEnter, and
 * waitFor idles the main looper until its live data is set. Paging and repeated entry are checked
 * through getFetchJob and getHasMorePages.
 */
package app.history

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import app.booking.DomainBooking
import app.di2.AppComponent
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import data.DataRepository
import data.Session
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.OffsetDateTime

/**
 * The history pages as the app component builds them, against the backend stand-in: rides the
 * signed-in user booked show up on the page of their status.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryListTest {

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    /**
     * A getter, so each use asks the application for its component again instead of caching one
     * instance.
     */
    private val component get() = app.generatedComponent() as AppComponent

    /**
     * The session uses the same TOKEN that the HTTP helpers send, so the rides seeded through post
     * belong to the user the view models load for.
     */
    @Before
    fun signIn() = DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun eachPageShowsTheUsersRidesOfItsKind() {
        // Three rides with different outcomes: one completed, one cancelled, one booked two days
        // ahead. Each of the three pages should therefore list exactly one.
        complete(book("Dam 1", "Museumplein 6"))
        cancel(book("Dam 1", "Centraal Station"))
        book("Dam 1", "Schiphol", OffsetDateTime.now().plusDays(2).toString())
        val selected = mutableListOf<String?>()
        val past = component.historyListBookingsViewModel({ selected += it.id }, {}, { _, _ -> })
        val cancelled = component.historyListCancelledBookingsViewModel()
        val upcoming = component.upcomingBookingsViewModel({}, {}, { _, _ -> })

        listOf(past, cancelled, upcoming).forEach { it.onEnter() }
        waitFor { listOf(past, cancelled, upcoming).all { it.history.value != null } }

        val ride = past.history.value!!.single()
        assertEquals("Dam 1" to "Museumplein 6", ride.pickup to ride.dropoff)
        assertTrue(ride.isHistoryItem)
        assertTrue(ride.distance.endsWith("km"))
        assertEquals(listOf("Centraal Station"), cancelled.history.value!!.map { it.dropoff })
        assertEquals(null, cancelled.history.value!!.single().itemClickHandler)
        assertEquals(listOf("Schiphol"), upcoming.history.value!!.map { it.dropoff })
        assertEquals(true, past.isEnabled.value)
    }

    @Test
    fun openingAPastRideShowsItsReceipt() {
        complete(book("Dam 1", "Museumplein 6"), """{"driverName":"Joe","vehicleMake":"Toyota","vehicleModel":"Prius","vehicleColor":"white"}""")
        var opened: DomainBooking? = null
        val past = component.historyListBookingsViewModel({ opened = it }, {}, { _, _ -> })
        past.onEnter()
        waitFor { past.history.value != null }

        // The test expects the row's handler to reach the first callback given to the view model,
        // which stores the booking in opened.
        past.history.value!!.single().itemClickHandler!!(0)
        waitFor { opened != null }
        val details = component.historyDetailsViewModel {}
        // loadHistoryDetails is a suspend function, so runBlocking calls it from the test thread;
        // the view state is still awaited afterwards.
        runBlocking { details.loadHistoryDetails(opened!!.id!!) }
        waitFor { details.viewState.value != null }

        val receipt = details.viewState.value!!
        assertEquals("Dam 1" to "Museumplein 6", receipt.pickup to receipt.destination)
        assertEquals("Joe", receipt.historyDetailsTitleSectionViewModel?.driverName?.value)
        assertEquals("Toyota Prius, white", receipt.historyDetailsTitleSectionViewModel?.vehicleDescription?.value)
        // The first receipt row must be the fare, and its value must equal the total price.
        val fare = details.getReceiptDetails().first()!!
        assertEquals("Fare", fare.title)
        assertEquals(receipt.totalPrice, fare.value)
        assertTrue(receipt.totalPrice!!.startsWith("€"))
        assertEquals(true, receipt.canShowRatingSection)
        assertEquals(true, details.isEnabled.value)
    }

    @Test
    fun furtherPagesLoadWhileTheServerAnnouncesThem() {
        // Twelve rides against the ten the first load shows. Entering yields ten, with more pages
        // announced, and fetchHistory brings the list to twelve.
        repeat(12) { complete(book("Dam $it", "Museumplein")) }
        val past = component.historyListBookingsViewModel({}, {}, { _, _ -> })

        past.onEnter()
        waitFor { past.history.value?.size == 10 }
        assertTrue(past.getHasMorePages())
        // Newest first.
        assertEquals("Dam 11", past.history.value!!.first().pickup)

        past.fetchHistory()
        // Also waits for the fetch job to finish, so getHasMorePages is read only after the second
        // page has been processed.
        waitFor { past.history.value?.size == 12 && past.getFetchJob()?.isActive == false }
        assertFalse(past.getHasMorePages())
    }

    @Test
    fun enteringThePageAgainWhileItLoadsListsEachRideOnce() {
        complete(book("Dam 1", "Museumplein 6"))
        val past = component.historyListBookingsViewModel({}, {}, { _, _ -> })

        past.onEnter()
        // The first job is captured before entering again. The wait requires both it and the
        // newest job to finish, so a duplicate from either load would appear in the list.
        val first = past.getFetchJob()!!
        past.onEnter()
        waitFor { past.history.value != null && !first.isActive && past.getFetchJob()?.isActive == false }

        assertEquals(listOf("Museumplein 6"), past.history.value!!.map { it.dropoff })
    }

    @Test
    fun withoutRidesThePageShowsItsEmptyState() {
        val past = component.historyListBookingsViewModel({}, {}, { _, _ -> })
        past.onEnter()
        waitFor { past.isLoading.value == true }
        // Compares against the app's own string resource rather than a literal, so the check holds
        // in any locale.
        assertEquals(app.getString(com.m7ride.passengerapp.R.string.history_screen_text_historyEmpty), past.emptyTextLiveData.value)
    }

    /**
     * Builds the booking JSON with a string template. pickupTime adds its field, with its trailing
     * comma, only when given, and the new booking's id is read from the response.
     */
    private fun book(pickup: String, destination: String, pickupTime: String? = null): String = JSONObject(
        post("v1/bookings", """{"pickup":{"description":"$pickup","latitude":52.373,"longitude":4.893},
            ${pickupTime?.let { "\"pickupTime\":\"$it\"," } ?: ""}
            "destination":{"description":"$destination","latitude":52.358,"longitude":4.881}}""")
    ).getString("id")

    private fun complete(id: String, driver: String = """{"driverName":"Joe"}""") = post("v1/driver/bookings/$id/complete", driver)

    private fun cancel(id: String) = post("v1/bookings/$id/cancel", """{"reason":"Changed my mind"}""")

    private fun post(path: String, json: String): String = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl + path).header("Authorization", "Bearer $TOKEN")
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.body!!.string() }

    /** The view models load on background threads; their values land on the main looper. */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        // After 100 rounds, at least five seconds of sleep, the wait fails the test.
        throw AssertionError("timed out")
    }

    private companion object {
        const val TOKEN = "token-history"
    }
}
