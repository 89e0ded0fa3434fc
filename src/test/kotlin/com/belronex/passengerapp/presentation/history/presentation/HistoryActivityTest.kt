/*
 * Opens HistoryActivity under Robolectric against an in-process BackendServer, seeding rides over
 * plain HTTP: book creates a ride and complete closes it with a driver and vehicle. The tests then
 * check the ride list, the details with driver, vehicle and map markers, the rating and store
 * prompt, and an upcoming pre-booking's calendar export and cancellation. The server starts when
 * the test instance is built, and api.base.url points at it; @Before saves a session with the same
 * token that get and post send as a bearer token, and @After stops the server. Navigation is
 * observed through current, the last fragment in the nav host, while rows collects the children of
 * shown RecyclerViews.
 */
package com.belronex.passengerapp.presentation.history.presentation

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.account.AccountType
import app.account.DomainTokens
import app.map.MapBaseFragment
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryConfirmationFragment
import com.belronex.passengerapp.presentation.history.presentation.historydetails.HistoryDetailsFragment
import com.belronex.passengerapp.presentation.history.presentation.historydetails.rating.HistoryRatingFragment
import com.m7ride.passengerapp.R
import data.DataRepository
import data.Session
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import testing.waitFor
import testing.texts
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.OffsetDateTime

/** The history as the menu starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    /**
     * An empty compose rule launches nothing; it is used to find the Compose cancellation reasons
     * screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit builds a new instance for each test, so each test starts its own server.
     */
    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    /**
     * The session must exist before any HistoryActivity is built.
     */
    @Before
    fun signIn() = DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun listsAPastRide() {
        complete(book("Dam 1", "Museumplein 6"))

        // The ride is completed before the activity is built, so the first load already includes
        // it.
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()

        waitFor { texts(history.window.decorView).containsAll(listOf("Dam 1", "Museumplein 6")) }
    }

    @Test
    fun aPastRideShowsItsRouteDriverAndReceipt() {
        complete(book("Dam 1", "Museumplein 6"))
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()

        val details = openDetails(history)

        // The vehicle text joins make, model and colour as sent by complete.
        waitFor { texts(details.requireView()).containsAll(listOf("Joe", "Toyota Prius, white", "Fare", "Museumplein 6")) }
        val map = details.childFragmentManager.findFragmentById(R.id.fragment_history_details_map) as MapBaseFragment
        waitFor { map.startMarker != null && map.endMarker != null }
        // The start marker sits at the pickup latitude 52.373 that book sends, within 1e-6.
        assertEquals(52.373, map.startMarker!!.position.latitude, 1e-6)
    }

    @Test
    fun aHighRatingOfAPastRideReachesTheBackendAndTheStorePromptOpensTheStore() {
        val id = complete(book("Dam 1", "Museumplein 6"))
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val rating = openRating(history)

        rating.binding.ratingBar.rating = 5f
        rating.binding.commentInput.setText("Friendly driver")
        // Send is enabled only once stars are set; the wait covers the enablement update.
        waitFor { rating.binding.toolbar.menu.findItem(R.id.menu_rating_send).isEnabled }
        rating.binding.toolbar.menu.performIdentifierAction(R.id.menu_rating_send, 0)

        // Polls the server until the booking carries a rating object.
        waitFor { JSONObject(get("v1/bookings/$id")).optJSONObject("rating") != null }
        val stored = JSONObject(get("v1/bookings/$id")).getJSONObject("rating")
        assertEquals(5, stored.getInt("stars"))
        assertEquals("Friendly driver", stored.getString("comment"))
        val prompt = waitForDialog()
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(history).peekNextStartedActivity() != null }
        // peek waited without consuming; nextStartedActivity now takes the store intent.
        val store = shadowOf(history).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link must end with id= followed by the app's package name.
        assertTrue(store.dataString!!.endsWith("id=" + app.packageName))
        // Rated, the ride is no longer offered for rating.
        waitFor { (current(history) as? HistoryDetailsFragment)?.view?.findViewById<View>(R.id.fragment_history_details_action_button)?.visibility == View.GONE }
    }

    @Test
    fun laterClosesTheStorePromptWithoutOpeningTheStore() {
        complete(book("Dam 1", "Museumplein 6"))
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val rating = openRating(history)
        rating.binding.ratingBar.rating = 4f
        waitFor { rating.binding.toolbar.menu.findItem(R.id.menu_rating_send).isEnabled }
        rating.binding.toolbar.menu.performIdentifierAction(R.id.menu_rating_send, 0)

        val prompt = waitForDialog()
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button closes the prompt and leaves the details screen current.
        waitFor { !prompt.isShowing && current(history) is HistoryDetailsFragment }
        // Null means no activity was started, so the store never opened.
        assertNull(shadowOf(history).nextStartedActivity)
    }

    @Test
    fun aRatingWithoutStarsCanNotBeSent() {
        val id = complete(book("Dam 1", "Museumplein 6"))
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val rating = openRating(history)
        rating.binding.commentInput.setText("No stars")

        // With no stars the send item stays disabled, and performIdentifierAction returns false
        // for it.
        assertFalse(rating.binding.toolbar.menu.findItem(R.id.menu_rating_send).isEnabled)
        assertFalse(rating.binding.toolbar.menu.performIdentifierAction(R.id.menu_rating_send, 0))
        // The booking still has no rating key on the server.
        assertFalse(JSONObject(get("v1/bookings/$id")).has("rating"))
    }

    @Test
    fun anUpcomingPreBookingGoesToTheCalendarAndIsCancelledWithAReason() {
        // A pickup two days ahead makes the ride an upcoming pre-booking.
        val id = book("Dam 1", "Schiphol", OffsetDateTime.now().plusDays(2).toString())
        val history = upcomingPage()
        clickFirstRow(history, "Schiphol")
        waitFor { (current(history) as? HistoryConfirmationFragment)?.view?.let { texts(it).contains("Schiphol") } == true }
        val confirmation = current(history).requireView()

        // The button with id cancel_button is the one that starts the calendar insert intent, and
        // the event description carries the destination.
        confirmation.findViewById<Button>(R.id.cancel_button).performClick()
        val calendar = shadowOf(history).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, calendar.action)
        assertTrue(calendar.getStringExtra(CalendarContract.Events.DESCRIPTION)!!.contains("Schiphol"))

        // The retry_button opens a confirm dialog whose positive button cancels the booking.
        confirmation.findViewById<Button>(R.id.retry_button).performClick()
        waitForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The server already marks the booking CANCELLED before a reason is chosen.
        waitFor { JSONObject(get("v1/bookings/$id")).getString("status") == "CANCELLED" }
        waitFor { compose.onAllNodesWithText(app.getString(R.string.cancellation_reason_change_of_plans)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.cancellation_reason_change_of_plans)).performClick()
        compose.onNodeWithText(app.getString(R.string.cancellation_reasons_button_submit), ignoreCase = true).performClick()

        // Back on the list, the ride is no longer upcoming: it is on the cancelled page.
        waitFor { history.findViewById<ViewPager>(R.id.fragment_history_list_view_pager) != null }
        // Page 2 of the pager is the cancelled page.
        history.findViewById<ViewPager>(R.id.fragment_history_list_view_pager).currentItem = 2
        waitFor { rows(history).any { texts(it).contains("Schiphol") } }
    }

    @Test
    fun cancellingAPreBookingThatCouldNotLoadLeavesNoLoaderOnScreen() {
        book("Dam 1", "Schiphol", OffsetDateTime.now().plusDays(2).toString())
        val history = upcomingPage()
        waitFor { rows(history).any { texts(it).contains("Schiphol") } }
        // The backend is gone before the ride's details are read.
        backend.stop()
        clickFirstRow(history, "Schiphol")
        waitFor { (current(history) as? HistoryConfirmationFragment)?.view != null }

        current(history).requireView().findViewById<Button>(R.id.retry_button).performClick()
        waitForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the main looper has idled, the latest dialog must have been closed.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** The history with its upcoming page on screen. */
    private fun upcomingPage(): HistoryActivity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get().also { history ->
        waitFor { history.findViewById<ViewPager>(R.id.fragment_history_list_view_pager) != null }
        // Page 1 of the pager is the upcoming page.
        history.findViewById<ViewPager>(R.id.fragment_history_list_view_pager).currentItem = 1
    }

    private fun openDetails(history: HistoryActivity): HistoryDetailsFragment {
        clickFirstRow(history, "Museumplein 6")
        waitFor { (current(history) as? HistoryDetailsFragment)?.view != null }
        return current(history) as HistoryDetailsFragment
    }

    private fun openRating(history: HistoryActivity): HistoryRatingFragment {
        val details = openDetails(history)
        val rate = details.requireView().findViewById<Button>(R.id.fragment_history_details_action_button)
        // The action button becomes visible once the details have loaded.
        waitFor { rate.visibility == View.VISIBLE }
        rate.performClick()
        waitFor { (current(history) as? HistoryRatingFragment)?.view != null }
        return current(history) as HistoryRatingFragment
    }

    /** Taps the row of the page on screen that shows [text]. */
    private fun clickFirstRow(history: HistoryActivity, text: String) {
        waitFor { rows(history).any { texts(it).contains(text) } }
        // Taps the first matching row found across the shown lists.
        rows(history).first { texts(it).contains(text) }.performClick()
    }

    /**
     * isShown drops lists that are hidden themselves or through an ancestor.
     */
    private fun rows(history: HistoryActivity): List<View> = views(history.window.decorView)
        .filterIsInstance<RecyclerView>().filter { it.isShown }.flatMap { list -> (0 until list.childCount).map(list::getChildAt) }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * last() throws if the nav host has no child fragments yet.
     */
    private fun current(history: HistoryActivity): Fragment =
        (history.supportFragmentManager.findFragmentById(R.id.activity_history_nav_host) as NavHostFragment).childFragmentManager.fragments.last()

    private fun waitForDialog(): AlertDialog {
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Coordinates are fixed, and pickupTime is added only when given; the names are put into the
     * JSON unescaped. Returns the new booking's id.
     */
    private fun book(pickup: String, destination: String, pickupTime: String? = null): String = JSONObject(
        post("v1/bookings", """{"pickup":{"description":"$pickup","latitude":52.373,"longitude":4.893},
            ${pickupTime?.let { "\"pickupTime\":\"$it\"," } ?: ""}
            "destination":{"description":"$destination","latitude":52.358,"longitude":4.881}}""")
    ).getString("id")

    /**
     * Returns the same id so calls can be chained, as in complete(book(...)).
     */
    private fun complete(id: String): String = id.also {
        post("v1/driver/bookings/$id/complete", """{"driverName":"Joe","vehicleMake":"Toyota","vehicleModel":"Prius","vehicleColor":"white"}""")
    }

    /**
     * The body is read with !! and the response closed by use.
     */
    private fun get(path: String): String = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl + path).header("Authorization", "Bearer $TOKEN").build()
    ).execute().use { it.body!!.string() }

    private fun post(path: String, json: String): String = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl + path).header("Authorization", "Bearer $TOKEN")
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.body!!.string() }

    private companion object {
        /**
         * One token serves both the saved session and the direct HTTP calls, so the app sees the
         * seeded rides.
         */
        const val TOKEN = "token-history"
    }
}
