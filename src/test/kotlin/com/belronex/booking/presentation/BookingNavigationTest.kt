/*
 * Runs the booking flow under Robolectric. A session and the seen onboarding are stored,
 * LauncherActivity picks the booking screen, and the test builds that screen from the launcher's
 * intent. It then acts through Compose nodes, fragment state and the nav controller's current
 * destination. Driver positions, favourites and rides are seeded on a BackendServer over HTTP
 * first. Location comes from the LocationManager shadow and addresses from the TownGeocoder
 * shadow, so every address used resolves from the fixed PLACES list. LaterScreens swaps the offer,
 * delivery order and rating screens for empty fragments, so those tests only check that navigation
 * reached them.
 */
package com.belronex.booking.presentation

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import app.confirmation.MapStateObserver
import app.map.MapCoordinates
import app.map.MapSummaryFragment
import app.net.Resource
import com.google.android.gms.maps.model.LatLng
import geo.GeoPoint
import backend.BackendServer
import com.belronex.booking.presentation.address.AddressNoCoverageOnOfferErrorFragment
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.m7ride.passengerapp.booking.R as BookingR
import com.m7ride.passengerapp.R
import data.DataRepository
import data.Session
import onboarding.EmailOnboardingStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import preferences.AppPreferences
import testing.call
import testing.pickAddress
import testing.waitFor
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Locale

/**
 * The booking screen as the launcher opens it for a signed-in user, against the backend
 * stand-in: its screens move through the booking coordinator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BookingNavigationTest.TownGeocoder::class])
class BookingNavigationTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    /**
     * Shadowed by Robolectric, so providers, permissions and the last known position can be set
     * per test.
     */
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Kept so the teardown can close the screen a test opened; it stays null until startBooking
     * runs.
     */
    private var screen: ActivityController<BookingActivity>? = null

    /**
     * The booking screen closes (its polling of the drivers around stops with it) and its map's
     * marker animations run out before the backend stops.
     */
    @After
    fun stopBackend() {
        screen?.pause()?.stop()?.destroy()
        // Moves the main looper's clock on by 11 seconds, so work the closed screen left posted
        // runs before the server stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        backend.stop()
    }

    @Test
    fun driversNearTheLocatedPickupAreDrawn() {
        // The near driver is about half a kilometre from DAM, the located pickup; the far one sits
        // at the position of the Utrecht place in PLACES.
        driverAt("near", 52.3700, 4.8990)
        driverAt("far", 52.0907, 5.1214)
        locateAt(DAM)

        val booking = startBooking()

        // Marker tags are compared with the driver ids reported above, so the list must hold near
        // alone: the far driver is not drawn.
        waitFor { booking.markers.map { it.tag } == listOf("near") }
    }

    @Test
    fun locationOffShowsTheBannerThatOpensTheLocationSettings() {
        // Permission is granted but both providers are off, so location is missing for lack of a
        // provider rather than of permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)

        val booking = startBooking()
        val banner = app.getString(R.string.pickup_screen_locationError_title)
        waitFor { compose.onAllNodesWithText(banner).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(banner).performClick()

        // peek leaves the recorded intent in place; the banner is expected to start the system
        // location settings for a result.
        waitFor { shadowOf(booking).peekNextStartedActivityForResult()?.intent?.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS }
    }

    @Test
    fun bothAddressesPickedOpenTheOffer() {
        val booking = startBooking()
        openAddressSearch(booking)

        // The pickup is picked first, then the destination; both are among the geocoder's PLACES.
        compose.pickAddress(0, "Damrak", "Damrak 5, Amsterdam")
        compose.pickAddress(1, "Museumplein", "Museumplein 6, Amsterdam")

        // Only the nav destination is checked, because LaterScreens puts an empty fragment where
        // the offer screen would be.
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_offer }
    }

    @Test
    fun anAddressOutsideCoverageShowsTheNoCoverageScreenUntilRetried() {
        val booking = startBooking()
        openAddressSearch(booking)

        compose.pickAddress(0, "Damrak", "Damrak 5, Amsterdam")
        // The destination is the Utrecht place, far from the Amsterdam pickup, and the test
        // expects it to fall outside coverage.
        compose.pickAddress(1, "Utrecht", "Stationsplein 1, Utrecht")
        waitFor { (booking.getCurrentNavFragment() as? AddressNoCoverageOnOfferErrorFragment)?.isResumed == true }

        // The retry: the uncovered destination is cleared and another one picked.
        waitFor { compose.onAllNodes(clearOf("Stationsplein 1, Utrecht"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // useUnmergedTree reaches the clear button inside the field's merged semantics node.
        compose.onNode(clearOf("Stationsplein 1, Utrecht"), useUnmergedTree = true).performClick()
        compose.pickAddress(1, "Museumplein", "Museumplein 6, Amsterdam")
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_offer }
    }

    @Test
    fun favouriteOptionsDeleteRemovesTheFavouriteOnTheBackendAndFromTheSheet() {
        // A HOME favourite at Prinsengracht 1 is stored on the server before the screen opens, so
        // the sheet can show it on first load.
        call("POST", "v1/favorites", HOME)
        val booking = startBooking()

        waitFor { compose.onAllNodesWithText("Prinsengracht 1").fetchSemanticsNodes().isNotEmpty() }
        // The favourite's edit button is found by its content description.
        compose.onNodeWithContentDescription(app.getString(R.string.edit_label)).performClick()
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_favourite_options }
        waitFor { compose.onAllNodesWithText(app.getString(R.string.delete_label)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.delete_label)).performClick()
        // Deleting asks for confirmation in an AlertDialog, which the positive button gives.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The server's favourites, read as a raw body, must no longer mention the address.
        waitFor { !call("GET", "v1/favorites/me").contains("Prinsengracht") }
        // The sheet lists it no more.
        waitFor { compose.onAllNodesWithText("Prinsengracht 1").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theDeliveryChipOpensTheDeliveryOrder() {
        val booking = startBooking()

        // The chip is found by its accessibility label, not by visible text.
        val chip = app.getString(R.string.delivery_banner_label_accessibility)
        waitFor { compose.onAllNodesWithContentDescription(chip).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(chip).performClick()

        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_delivery_order }
    }

    @Test
    fun thePulledUpPickupSheetListsCustomFavouritesAndRecentsThatFillTheAddresses() {
        call("POST", "v1/favorites", HOME)
        call("POST", "v1/favorites", GYM)
        // Creates a ride from RIDE, takes the first id in the answer's JSON and completes the ride
        // from the driver's side, so it can appear among the recents.
        val ride = Regex("\"id\":\"([^\"]+)\"").find(call("POST", "v1/bookings", RIDE))!!.groupValues[1]
        call("POST", "v1/driver/bookings/$ride/complete", "{}")
        val booking = startBooking()

        // The user pulls the sheet up to its full height: the address search on the pickup.
        booking.bottomSheetCallback.onSlide(booking.findViewById(BookingR.id.activity_booking_nav_host), 1f)
        // Gym is the custom favourite, and Museumplein 6 comes from the completed ride.
        waitFor { compose.onAllNodesWithText("Gym").fetchSemanticsNodes().isNotEmpty() }
        waitFor { compose.onAllNodesWithText("Museumplein 6, Amsterdam").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Gym").performClick()
        // Picking Gym fills a text field with the favourite's description, Sarphatistraat 9.
        waitFor { compose.onAllNodes(hasSetTextAction() and hasText("Sarphatistraat 9")).fetchSemanticsNodes().isNotEmpty() }
        // The address may appear in more than one node, so the first one is clicked.
        compose.onAllNodesWithText("Museumplein 6, Amsterdam")[0].performClick()

        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_offer }
    }

    @Test
    fun theMapSummaryMarksThePickupAndTheDestination() {
        val booking = startBooking()
        // Added straight into the activity's content view, outside the nav graph, so the summary
        // is tested on its own.
        val summary = MapSummaryFragment()
        booking.supportFragmentManager.beginTransaction().add(android.R.id.content, summary).commitNow()

        // As the confirmation screens hand their booking's ends to their map summary.
        MapStateObserver(summary, 0).onChanged(Resource(MapCoordinates(GeoPoint(52.376, 4.897), GeoPoint(52.358, 4.881))))

        // Waits for the end marker, then checks that both markers sit exactly on the points handed
        // in.
        waitFor { summary.endMarker != null }
        assertEquals(LatLng(52.376, 4.897), summary.startMarker?.position)
        assertEquals(LatLng(52.358, 4.881), summary.endMarker?.position)
    }

    /**
     * Saves the session and the onboarding flag so the launcher goes straight to booking. It then
     * builds BookingActivity from the launcher's intent and keeps the controller for teardown.
     */
    private fun startBooking(): BookingActivity {
        DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))
        EmailOnboardingStore(AppPreferences(app)).setHasSeenEmailOnboarding(true)
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        screen = Robolectric.buildActivity(BookingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val booking = screen!!.get()
        // Some screens open as plain screens here (see LaterScreens).
        booking.navHost().childFragmentManager.fragmentFactory = LaterScreens
        // Set after setup, the factory only affects fragments the nav host creates from then on;
        // the wait is for the pickup sheet to resume.
        waitFor { (booking.getCurrentNavFragment() as? PickupAddressFragment)?.isResumed == true }
        return booking
    }

    /** The pickup sheet's "where to" button: the address search on the destination. */
    private fun openAddressSearch(booking: BookingActivity) {
        // Tapping the button moves to the offer address destination, whose screen has two text
        // fields: pickup and destination.
        compose.onNodeWithText(app.getString(R.string.pickup_screen_label_anonymousEnterDestination)).performClick()
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_offer_address }
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
    }

    /** Types [text] into the search's field [index] (0 pickup, 1 destination) and picks [suggestion]. */

    /** The clear button of the search field showing [text]. */
    private fun clearOf(text: String) = hasClickAction() and hasAnyAncestor(hasSetTextAction() and hasText(text))

    /**
     * Grants fine location, turns GPS on and makes place its last known position.
     */
    private fun locateAt(place: Address) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = place.latitude; longitude = place.longitude }
        )
    }

    /** A request to the backend as the signed-in user (or the driver's side); the answer's body. */
    private fun call(method: String, path: String, json: String? = null) = backend.call(TOKEN, method, path, json)

    /** The driver's side of the backend: a driver on duty reports where they are. */
    private fun driverAt(id: String, latitude: Double, longitude: Double) {
        // A plain HttpURLConnection PUT whose JSON body is built with string templates, so the
        // doubles appear in Kotlin's decimal form. The server must answer 204.
        val connection = URL("${backend.baseUrl}v1/driver/position").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"driverId":"$id","latitude":$latitude,"longitude":$longitude}""".toByteArray()) }
        assertEquals(204, connection.responseCode)
        connection.disconnect()
    }

    /**
     * Casts the fragment in the nav host container; LaterScreens is installed on this host's child
     * fragment manager.
     */
    private fun BookingActivity.navHost() =
        supportFragmentManager.findFragmentById(BookingR.id.activity_booking_nav_host) as NavHostFragment

    /**
     * Null until the graph has a current destination; tests compare it with graph ids from the
     * booking module's R.
     */
    private fun BookingActivity.navDestination() = navHost().navController.currentDestination?.id

    /** Plain screens in place of the offer, the delivery order and the rating. */
    private object LaterScreens : FragmentFactory() {
        /**
         * Matches by class name suffix, so these screens are replaced whatever package they live
         * in; every other class goes to the default factory.
         */
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className.endsWith(".OfferFragment") || className.endsWith(".DeliveryOrderFragment") ||
                className.endsWith(".BookingRatingFragment")
            ) Fragment() else super.instantiate(classLoader, className)
    }

    /** The platform geocoder over a few places: names found by a word of their address, positions by the nearest place. */
    @Implements(Geocoder::class)
    class TownGeocoder {
        companion object {
            /**
             * Reports the geocoder as available, so callers that check first still go on to use
             * it.
             */
            @JvmStatic
            @Implementation
            fun isPresent() = true
        }

        /**
         * A case-insensitive substring match on the full address line, filtered before maxResults
         * is applied. For example, Dam matches both Dam 1 and Damrak 5, while Damrak matches only
         * Damrak 5.
         */
        @Implementation
        fun getFromLocationName(name: String, maxResults: Int): List<Address> =
            PLACES.filter { it.getAddressLine(0).contains(name, ignoreCase = true) }.take(maxResults)

        /**
         * Picks the nearest place by the squared difference in degrees, with no earth geometry,
         * and always returns one place whatever maxResults is. For example, 52.376, 4.897 returns
         * Damrak 5 at distance 0.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            PLACES.sortedBy { (it.latitude - latitude) * (it.latitude - latitude) + (it.longitude - longitude) * (it.longitude - longitude) }.take(1)
    }

    private companion object {
        /**
         * Bearer token of the session saved in startBooking, also sent by call.
         */
        const val TOKEN = "token-ada"
        /**
         * HOME has no top-level name; its description, Prinsengracht 1, is the text the sheet
         * shows and the delete test looks for.
         */
        const val HOME = """{"type":"HOME","address":{"name":"Home","description":"Prinsengracht 1","latitude":52.37,"longitude":4.88}}"""
        const val GYM = """{"type":"CUSTOM","name":"Gym","address":{"name":"Gym","description":"Sarphatistraat 9","latitude":52.36,"longitude":4.91}}"""
        /**
         * The pickup and destination positions equal those of Damrak 5 and Museumplein 6 in
         * PLACES.
         */
        const val RIDE = """{"pickup":{"description":"Damrak 5, Amsterdam","latitude":52.376,"longitude":4.897},"destination":{"description":"Museumplein 6, Amsterdam","latitude":52.358,"longitude":4.881}}"""

        fun place(line: String, latitude: Double, longitude: Double) = Address(Locale.US).apply {
            featureName = line.substringBefore(',')
            setAddressLine(0, line)
            this.latitude = latitude
            this.longitude = longitude
        }

        /**
         * DAM doubles as the located position in the drivers test, where the near driver is about
         * half a kilometre away from it.
         */
        val DAM = place("Dam 1, Amsterdam", 52.3731, 4.8926)
        val PLACES = listOf(
            DAM,
            place("Damrak 5, Amsterdam", 52.3760, 4.8970),
            place("Museumplein 6, Amsterdam", 52.3580, 4.8810),
            place("Stationsplein 1, Utrecht", 52.0907, 5.1214)
        )
    }
}
