/*
 * Drives the booking screen through a ride that already exists on a local backend, moving it from
 * the driver's side and checking what each screen shows and what it sends back. Each test first
 * prepares backend state through call (driver position, a booking, its acceptance, a default tip),
 * then startBooking saves a signed-in session, sets a last known location, lets the launcher start
 * the booking activity and swaps the rating screen for a plain Fragment. The await and shown
 * helpers step the main looper and sleep between reads until a resumed screen of the wanted type
 * appears, because the ride's screens load and poll on real time. Teardown closes the screen
 * before stopping the server.
 */
package com.belronex.booking.presentation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.util.Base64
import android.widget.ImageView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import backend.BackendServer
import com.belronex.booking.presentation.elnovia.presentation.awaiting.AssigningDriverFragment
import com.belronex.booking.presentation.elnovia.presentation.awaiting.WaitingConfirmationFragment
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import com.belronex.booking.presentation.tips.SetTipBookingFragment
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.m7ride.passengerapp.R
import com.squareup.picasso.PicassoProvider
import com.m7ride.passengerapp.booking.R as BookingR
import data.DataRepository
import data.Session
import onboarding.EmailOnboardingStore
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import preferences.AppPreferences
import testing.call
import testing.texts
import java.time.Duration

/**
 * Ride tracking on the booking screen, for a ride in progress when the app starts, as the driver's
 * side of the backend stand-in moves it (the screens poll the ride every 5 s).
 */
@RunWith(RobolectricTestRunner::class)
class RideTrackingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The server starts as the test instance is built and publishes its URL under "api.base.url",
     * so the app must read that property only after this point; JUnit builds a new instance, and
     * so a new server, for each test.
     */
    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    /**
     * Kept so stopBackend can close the booking screen; it stays null when a test fails before
     * startBooking, and the safe calls then skip the closing.
     */
    private var screen: ActivityController<BookingActivity>? = null

    /** The ride's screens stop polling when the booking screen goes to the background. */
    @After
    fun stopBackend() {
        // Closing first and then running the queued main-thread work means nothing left from this
        // screen is still calling the backend when it stops.
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        backend.stop()
    }

    @Test
    fun theScreensFollowTheRideFromAssigningADriverToItsRating() {
        // A driver close to the pickup (the Dam at 52.373, 4.893), so the ride starts out
        // assigning with a driver nearby.
        driverAt(52.375, 4.896)
        val ride = book()
        val booking = startBooking()
        // The assigning screen has read the ride (its pickup shows) before anything changes on it.
        await { booking.shown<AssigningDriverFragment>()?.view?.let { texts(it) }?.contains("Dam 1") == true }

        // The driver near the pickup goes away: the wait is long.
        driverAt(52.09, 5.12)
        // Returns the waiting screen's view only once both the long-wait title and the pickup are
        // on it.
        val wait = await { booking.shown<WaitingConfirmationFragment>()?.view?.takeIf { texts(it).containsAll(listOf(app.getString(R.string.elnoVia_long_waiting_title), "Dam 1")) } }
        // The long wait shows its description and contact button, not the pre-booking's calendar or the hidden cancel.
        wait.textView(app.getString(R.string.elnoVia_long_waiting_description))
        // findViewsWithText also collects hidden views, so each label must match no view that
        // isShown.
        listOf(R.string.preBookConfirmation_screen_button_addToCalendar, R.string.elnoVia_long_waiting_cancel_button).forEach { label ->
            assertTrue(ArrayList<View>().also { wait.findViewsWithText(it, app.getString(label), View.FIND_VIEWS_WITH_TEXT) }.none { it.isShown })
        }
        // Robolectric's package manager resolves no dialer by itself; registering one for this
        // exact intent makes the contact button's intent resolvable.
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${app.getString(R.string.support_phone_number)}"))
        shadowOf(app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" }
        })
        wait.button(app.getString(R.string.elnoVia_long_waiting_contact_button)).performClick()
        // The shadow application records started activities; this takes the latest one and
        // compares its tel: URI.
        assertEquals(dial.data, shadowOf(app).nextStartedActivity.data)

        // ACCEPT carries the driver's name, phone, picture and vehicle, which the details screen
        // shows as "make model, colour" and the plate.
        driver(ride, "accept", ACCEPT)
        val details = await { booking.shown<DriverDetailsFragment>()?.takeIf { "Bo" in texts(it.requireView()) } }
        assertTrue("Toyota Prius, white" in texts(details.requireView()))
        assertTrue(texts(details.requireView()).any { "AB-123" in it })

        driver(ride, "arrive")
        // Arrival is reported through a toast rather than a screen change.
        await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.elnoVia_screen_arrived_status) }

        driver(ride, "start")
        driver(ride, "finish")
        // Finishing the ride leads to the rating destination; RatingScreen builds it as an empty
        // Fragment, so only the nav destination is checked.
        await { booking.navController().currentDestination?.id == BookingR.id.nav_graph_booking_booking_rating }
    }

    @Test
    fun theDriverDetailsShowTheDriverAndCallTheDriversNumber() {
        // Set on the server's handler thread, so the photo check below passes only once the app
        // has actually requested the photo.
        var photoFetched = false
        // Port 0 takes any free local port; the handler answers every request with PHOTO and its
        // exact length.
        val photo = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/bo.png") { photoFetched = true; it.sendResponseHeaders(200, PHOTO.size.toLong()); it.responseBody.use { body -> body.write(PHOTO) } }
            start()
        }
        driverAt(52.375, 4.896)
        // The picture URL in ACCEPT is rewritten to this server's port, so Picasso fetches the
        // photo from it.
        driver(book(), "accept", ACCEPT.replace("127.0.0.1:1", "127.0.0.1:${photo.address.port}"))
        val booking = startBooking()
        val details = await { booking.shown<DriverDetailsFragment>()?.takeIf { "Bo" in texts(it.requireView()) } }
        // Picasso brings the driver's photo.
        await { photoFetched && images(details.requireView()).any { it.drawable is BitmapDrawable } }
        photo.stop(0)

        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+31612345678"))
        shadowOf(app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" }
        })
        details.requireView().button(app.getString(R.string.driver_details_call)).performClick()
        // The call button opens a sheet among the nav host's child fragments, found by its "Call
        // support" text; the call entry inside it starts the dial.
        val sheet = await { booking.navHost().childFragmentManager.fragments.firstOrNull { it.view?.let(::texts)?.contains("Call support") == true } }
        sheet.requireView().textView(app.getString(R.string.driver_details_call)).performClick()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        // The dialled number is the driverPhone sent in ACCEPT.
        assertEquals("tel:+31612345678", started.dataString)
    }

    @Test
    fun aCancelledRideGivesTheBackendItsReasonAndTheBookingScreenItsPickupSheet() {
        val ride = book()
        driver(ride, "accept", ACCEPT)
        val booking = startBooking()
        val details = await { booking.shown<DriverDetailsFragment>()?.takeIf { "Bo" in texts(it.requireView()) } }

        details.requireView().button(app.getString(R.string.driver_details_cancel)).performClick()
        // Cancelling first goes to the reasons destination, whose Compose list may render later,
        // hence the wait for the reason's node.
        await { booking.navController().currentDestination?.id == BookingR.id.nav_graph_booking_driver_details_cancellation_reasons }
        val reason = app.getString(R.string.cancellation_reason_change_of_plans)
        await { compose.onAllNodesWithText(reason).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(reason).performClick()
        // The submit label is matched ignoring case.
        compose.onNodeWithText(app.getString(R.string.cancellation_reasons_button_submit), ignoreCase = true).performClick()

        await { booking.shown<PickupAddressFragment>() }
        // The backend keeps both the status and the chosen reason as upper-case constants.
        val cancelled = JSONObject(call("GET", "v1/bookings/$ride"))
        assertEquals("CANCELLED", cancelled.getString("status"))
        assertEquals("CHANGE_OF_PLANS", cancelled.getString("cancellationReason"))
    }

    @Test
    fun aTipChosenDuringTheRideIsSentForItAndAnInvalidOneIsRefused() {
        val ride = book()
        driver(ride, "accept", ACCEPT)
        val booking = startBooking()
        val details = await { booking.shown<DriverDetailsFragment>()?.takeIf { "Bo" in texts(it.requireView()) } }

        val strip = tipsStrip(details)
        strip.button("10%").performClick()
        // A percentage tip is stored under tip.details.percentage, so 10% reads back as 10.0.
        await { tipOf(ride) == 10.0 }

        strip.button("Other").performClick()
        // The set-tip screen opens filled with the current tip, "10", which shows the 10% tip
        // reached it.
        val setTip = await { booking.shown<SetTipBookingFragment>()?.view?.takeIf { it.findViewById<EditText>(R.id.fragment_set_tip_entered_tip).text.toString() == "10" } }
        val field = setTip.findViewById<EditText>(R.id.fragment_set_tip_entered_tip)
        val save = setTip.findViewById<Button>(R.id.fragment_set_tip_button)
        field.setText("120")
        // One idle runs the text-change handling so the save button's state is current; 120 leaves
        // it disabled.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(save.isEnabled)

        field.setText("12")
        await { save.isEnabled }
        save.performClick()
        await { booking.shown<DriverDetailsFragment>() }
        assertEquals(12.0, tipOf(ride))
    }

    @Test
    fun anAmountTipMarksOnlyTheOtherButtonOfTheStrip() {
        // A default tip given as a currency amount of 10, set before booking, so the strip must
        // not read it as 10%.
        call("PUT", "v1/tips/default", """{"tipsType":"CURRENCY","tipsAmount":10}""")
        val ride = book()
        driver(ride, "accept", ACCEPT)
        val booking = startBooking()
        val details = await { booking.shown<DriverDetailsFragment>()?.takeIf { "Bo" in texts(it.requireView()) } }

        val strip = tipsStrip(details)
        assertFalse(strip.button("10%").isActivated)
        assertTrue(strip.button("Other").isActivated)
    }

    private fun startBooking(): BookingActivity {
        // The platform starts the manifest's providers with the app; Robolectric leaves them to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.m7ride.passengerapp.com.squareup.picasso")
        DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))
        // Email onboarding is marked as seen, so that step is not pending when the launcher runs.
        EmailOnboardingStore(AppPreferences(app)).setHasSeenEmailOnboarding(true)
        // The device is at the pickup, so the map is not left locating.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.373; longitude = 4.893 })
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // The launcher runs first, and the intent it started is used to build the booking screen,
        // so the screen starts as the launcher sends it.
        screen = Robolectric.buildActivity(BookingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The factory is set after setup, so it applies only to fragments the nav host creates
        // from then on.
        return screen!!.get().also { it.navHost().childFragmentManager.fragmentFactory = RatingScreen }
    }

    /** The user's ride from the Dam to the Museumplein, booked now. */
    private fun book(): String = JSONObject(call("POST", "v1/bookings",
        """{"pickup":{"description":"Dam 1","latitude":52.373,"longitude":4.893},"destination":{"description":"Museumplein 6","latitude":52.358,"longitude":4.881}}"""
    )).getString("id")

    /** The driver's side: a step on the ride ([step]: accept, arrive, start, finish). */
    private fun driver(ride: String, step: String, json: String = "{}") = call("POST", "v1/driver/bookings/$ride/$step", json)

    /** The driver on duty reports where they are. */
    private fun driverAt(latitude: Double, longitude: Double) =
        call("PUT", "v1/driver/position", """{"driverId":"driver-bo","latitude":$latitude,"longitude":$longitude}""")

    /**
     * optDouble gives NaN when there is no percentage, mapped to null here; getJSONObject throws
     * if the booking has no tip or details object.
     */
    private fun tipOf(ride: String): Double? =
        JSONObject(call("GET", "v1/bookings/$ride")).getJSONObject("tip").getJSONObject("details").optDouble("percentage").takeIf { !it.isNaN() }

    private fun call(method: String, path: String, json: String? = null) = backend.call(TOKEN, method, path, json)

    /** Runs the main looper until [read] gives a value or true; the ride's polling runs on real time. */
    private fun <T> await(read: () -> T?): T {
        // 1200 rounds with 50 ms sleeps give at least a minute of real time for the 5 s polling
        // and the loaders' threads to make progress.
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            // A false read counts as no value, so Boolean conditions and nullable lookups share
            // this helper.
            read()?.takeIf { it != false }?.let { return it }
            Thread.sleep(50)
        }
        error("No value")
    }

    /**
     * Looks only at the nav host's first child fragment; null unless that fragment is a T and
     * resumed.
     */
    private inline fun <reified T : Fragment> BookingActivity.shown(): T? =
        navHost().childFragmentManager.fragments.firstOrNull()?.let { it as? T }?.takeIf { it.isResumed }

    private fun BookingActivity.navHost() =
        supportFragmentManager.findFragmentById(BookingR.id.activity_booking_nav_host) as NavHostFragment

    private fun BookingActivity.navController() = navHost().navController

    /**
     * Collects ImageViews depth-first through every ViewGroup below view.
     */
    private fun images(view: View): List<ImageView> = when (view) {
        is ImageView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The driver details' tips strip, once its buttons are laid out. */
    private fun tipsStrip(details: DriverDetailsFragment): RecyclerView {
        // The tips strip is the details screen's first child fragment, whose view must be a
        // RecyclerView.
        val strip = await { details.childFragmentManager.fragments.firstOrNull()?.view as? RecyclerView }
        // The strip's view is added after the host's layout pass, so its layout request is carried up by hand.
        return await { generateSequence<View>(strip) { it.parent as? View }.forEach { it.requestLayout() }; strip.takeIf { texts(it).contains("10%") } }
    }

    /**
     * Throws ClassCastException if the first shown match is not a Button.
     */
    private fun View.button(text: String): Button = textView(text) as Button

    /**
     * FIND_VIEWS_WITH_TEXT matches text containing the given string, ignoring case; throws
     * NoSuchElementException if no match is shown.
     */
    private fun View.textView(text: String): TextView =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown } as TextView

    /** A plain screen in place of the rating. */
    private object RatingScreen : FragmentFactory() {
        /**
         * Matches by class-name suffix, so the rating fragment is replaced whatever its package.
         */
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className.endsWith(".BookingRatingFragment")) Fragment() else super.instantiate(classLoader, className)
    }

    private companion object {
        const val TOKEN = "token-ride"
        val PHOTO: ByteArray = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT)
        /**
         * Its picture URL points at port 1; the photo test swaps in its own server's port, the
         * other tests send it unchanged.
         */
        const val ACCEPT = """{"driverId":"driver-bo","driverName":"Bo","driverPhone":"+31612345678","driverPictureUrl":"http://127.0.0.1:1/bo.png",
            "vehicleMake":"Toyota","vehicleModel":"Prius","vehicleColor":"white","vehiclePlate":"AB-123"}"""
    }
}
