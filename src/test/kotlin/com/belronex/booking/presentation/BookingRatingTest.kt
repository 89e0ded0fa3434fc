/*
 * Exercises rating a finished ride under Robolectric. Each test first creates a ride on the
 * backend and completes it through the driver endpoint. It then starts the booking screen through
 * the launcher, with location permission granted and a fixed last known GPS fix. From there it
 * works the pickup sheet's banner and the rating fragment's binding and toolbar menu. Results are
 * checked on the backend over HTTP, on the latest AlertDialog, and on the next activity the
 * booking screen starts.
 */
package com.belronex.booking.presentation

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import backend.BackendServer
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import com.belronex.booking.presentation.rating.BookingRatingFragment
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.m7ride.passengerapp.R
import data.DataRepository
import data.Session
import kotlinx.coroutines.runBlocking
import onboarding.EmailOnboardingStore
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import preferences.AppPreferences
import testing.call
import testing.waitFor
import java.time.Duration

/**
 * Rating a finished ride from the booking screen, as the launcher opens it, against the backend
 * stand-in: the pickup sheet's unrated-ride banner opens the rating of the ride; its close icon hides it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BookingNavigationTest.TownGeocoder::class])
class BookingRatingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Started per test instance; its URL is published as a system property before any activity
     * exists.
     */
    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    /**
     * Null until startBooking runs, so teardown closes only a screen that was built.
     */
    private var screen: ActivityController<BookingActivity>? = null

    @After
    fun stopBackend() {
        screen?.pause()?.stop()?.destroy()
        // Lets delayed main-thread work run out in virtual time before the server stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        backend.stop()
    }

    @Test
    fun aRatingFromTheBannerReachesTheBackendAndAHighOneOpensTheStore() {
        val ride = finishedRide()
        val booking = startBooking()
        val rating = openRatingFromBanner(booking)

        // The stars and comment are written straight into the binding's views rather than typed.
        rating.binding.ratingBar.rating = 5f
        rating.binding.commentInput.setText("Friendly driver")
        send(rating)

        // Polls until the backend's booking carries a rating object, since sending is
        // asynchronous.
        waitFor { JSONObject(call("GET", "v1/bookings/$ride")).optJSONObject("rating") != null }
        val stored = JSONObject(call("GET", "v1/bookings/$ride")).getJSONObject("rating")
        assertEquals(5, stored.getInt("stars"))
        assertEquals("Friendly driver", stored.getString("comment"))
        // After five stars a prompt appears, and its positive button leads to an ACTION_VIEW whose
        // data ends in the app's package id.
        waitForPrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(booking).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertTrue(shadowOf(booking).nextStartedActivity.dataString!!.endsWith("id=" + app.packageName))
        // Back on the pickup sheet, the rated ride has no banner any more.
        waitFor { (booking.getCurrentNavFragment() as? PickupAddressFragment)?.isResumed == true }
        // A null result means no other banner is left to show once the ride is rated.
        assertNull(runBlocking { (booking.getCurrentNavFragment() as PickupAddressFragment).viewModel.child.resolveOtherBanners() })
    }

    @Test
    fun laterClosesTheStorePromptOntoThePickup() {
        finishedRide()
        val booking = startBooking()
        val rating = openRatingFromBanner(booking)
        rating.binding.ratingBar.rating = 4f
        send(rating)

        val prompt = waitForPrompt()
        // The negative button dismisses the prompt without starting any activity.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { !prompt.isShowing && (booking.getCurrentNavFragment() as? PickupAddressFragment)?.isResumed == true }
        assertNull(shadowOf(booking).nextStartedActivity)
    }

    @Test
    fun aRatingWithoutStarsCanNotBeSent() {
        val ride = finishedRide()
        val rating = openRatingFromBanner(startBooking())
        rating.binding.commentInput.setText("No stars")

        // The send item stays disabled without stars, and performIdentifierAction then returns
        // false.
        assertFalse(rating.binding.toolbar.menu.findItem(R.id.menu_rating_send).isEnabled)
        assertFalse(rating.binding.toolbar.menu.performIdentifierAction(R.id.menu_rating_send, 0))
        // The backend's booking still has no rating field.
        assertFalse(JSONObject(call("GET", "v1/bookings/$ride")).has("rating"))
    }

    @Test
    fun theBannersCloseIconHidesItWithoutOpeningTheRating() {
        finishedRide()
        val booking = startBooking()
        val banner = app.getString(R.string.latest_trip_rating_section_title)
        waitFor { compose.onAllNodesWithText(banner).fetchSemanticsNodes().isNotEmpty() }
        // The unmerged tree exposes the title as its own node.
        compose.onNodeWithText(banner, useUnmergedTree = true).assertIsDisplayed()

        // Matches the one clickable node beneath the banner's title, the close icon; onNode fails
        // if more than one matches.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText(banner))).performClick()
        waitFor { compose.onAllNodesWithText(banner).fetchSemanticsNodes().isEmpty() }
        assertTrue(booking.getCurrentNavFragment() is PickupAddressFragment)
    }

    /** A ride booked and finished by its driver, not rated yet; its id. */
    private fun finishedRide(): String {
        val id = JSONObject(call("POST", "v1/bookings", RIDE)).getString("id")
        // The driver endpoint completes the ride with driver and vehicle details, leaving it
        // finished but unrated.
        call("POST", "v1/driver/bookings/$id/complete", """{"driverName":"Joe","vehicleMake":"Toyota","vehicleModel":"Prius"}""")
        return id
    }

    private fun startBooking(): BookingActivity {
        // Location permission, an enabled GPS provider and a last known fix are set up before the
        // activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.3731; longitude = 4.8926 }
        )
        DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))
        EmailOnboardingStore(AppPreferences(app)).setHasSeenEmailOnboarding(true)
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // Built from the intent the launcher started.
        screen = Robolectric.buildActivity(BookingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        return screen!!.get()
    }

    /** The pickup sheet's unrated-ride banner, tapped: the rating screen of its ride, loaded. */
    private fun openRatingFromBanner(booking: BookingActivity): BookingRatingFragment {
        val banner = app.getString(R.string.latest_trip_rating_section_title)
        waitFor { compose.onAllNodesWithText(banner).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(banner).performClick()
        // The rating screen counts as loaded once its view model holds a rating.
        waitFor { (booking.getCurrentNavFragment() as? BookingRatingFragment)?.viewModel?.rating != null }
        return booking.getCurrentNavFragment() as BookingRatingFragment
    }

    private fun send(rating: BookingRatingFragment) {
        // Sending waits until the menu item is enabled, which needs stars.
        waitFor { rating.binding.toolbar.menu.findItem(R.id.menu_rating_send).isEnabled }
        rating.binding.toolbar.menu.performIdentifierAction(R.id.menu_rating_send, 0)
    }

    private fun waitForPrompt(): AlertDialog {
        // Waits for a showing dialog before casting, so the cast cannot hit null.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** A request to the backend as the signed-in user (or the driver's side); the answer's body. */
    private fun call(method: String, path: String, json: String? = null) = backend.call(TOKEN, method, path, json)

    private companion object {
        // Token under which this class's rides are created and read.
        const val TOKEN = "token-rate"
        // A plain ride from pickup to destination, with no pickup time.
        const val RIDE = """{"pickup":{"description":"Damrak 5, Amsterdam","latitude":52.376,"longitude":4.897},"destination":{"description":"Museumplein 6, Amsterdam","latitude":52.358,"longitude":4.881}}"""
    }
}
