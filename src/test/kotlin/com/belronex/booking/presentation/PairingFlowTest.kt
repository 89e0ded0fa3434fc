package com.belronex.booking.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Base64
import android.view.View.MeasureSpec
import android.widget.Button
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import address.search.AddressSearchFragment
import app.account.AccountType
import app.account.DomainTokens
import backend.BackendServer
import cardauthorization.CardAuthorization
import cardauthorization.CardAuthorizationActivity
import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment
import com.belronex.booking.presentation.pairing.finalization.LanroZaFragment
import com.belronex.booking.presentation.pairing.infoselection.PairingInfoSelectionFragment
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import com.belronex.passengerapp.PassengerAppApplication
import com.m7ride.passengerapp.booking.R
import com.squareup.picasso.PicassoProvider
import com.sun.net.httpserver.HttpServer
import data.DataRepository
import databinding.FragmentPairingFinalizationBinding
import data.Session
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.net.InetSocketAddress
import java.time.Duration
import testing.call
import testing.texts

/**
 * Pair & pay from the booking screen: the map's pairing chip opens the pairing search, the driver's
 * code pairs the passenger with the ride, and the finalization books it with a destination, its
 * fare and a payment method, against the backend stand-in (which plays the driver's side).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BookingNavigationTest.TownGeocoder::class])
class PairingFlowTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    private var screen: ActivityController<BookingActivity>? = null

    /**
     * The booking screen goes to the background and its map's animations run out, then it closes, and what its closing
     * posts runs (its screens' work ends with it; left queued, it keeps Compose busy in later tests) before the backend stops.
     */
    @After
    fun stopBackend() {
        screen?.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        screen?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        backend.stop()
    }

    @Test
    fun aWrongCodeShowsTheErrorAndTheRightOneShowsTheDriverAndGoesOnToTheFinalization() {
        val photo = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/bo.png") { it.sendResponseHeaders(200, PHOTO.size.toLong()); it.responseBody.use { body -> body.write(PHOTO) } }
            start()
        }
        announceRide(""","driverPhotoUrl":"http://127.0.0.1:${photo.address.port}/bo.png"""")
        val booking = startBooking()

        val validation = openCodeValidation(booking)
        assertEquals("Bo", validation.binding.driverName.text.toString())
        // Picasso brings the driver's photo in place of the waiting rings.
        awaitValue { validation.binding.driverImage.drawable as? BitmapDrawable }
        photo.stop(0)

        // A resent code can be typed at once: only the resend waits out its cooldown.
        val model = validation.binding.viewModel!!
        validation.binding.toolbar.menu.performIdentifierAction(R.id.menu_resend, 0)
        shadowOf(Looper.getMainLooper()).idle()
        awaitValue { true.takeIf { model.isValidating.value == false } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, model.isInputEnabled.value)

        val code = driversCode()
        enter(validation, code.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        awaitValue { validation.binding.error.text.toString().takeIf { it == app.getString(com.m7ride.passengerapp.R.string.pair_pay_code_attempt_error) } }
        enter(validation, code)
        awaitValue { booking.navFragment<LanroZaFragment>() }
    }

    @Test
    fun theFinalizedRideIsBookedWithItsDestinationFareAndPaymentMethod() {
        announceRide("")
        val card = addCard()
        val booking = startBooking()

        // A ride to Utrecht first; then the destination chosen again shows with its own fare.
        finalize(booking, "Utrecht", "Stationsplein 1, Utrecht")
        val finalization = pickDestination(booking, "Museumplein", "Museumplein 6, Amsterdam")
        val fare = finalization.views.fare.text.toString()
        finalization.views.cancelButton.performClick()

        // Booked: the ride is followed with its driver.
        awaitValue { booking.navDestination().takeIf { it == R.id.nav_graph_booking_driver_details } }
        val held = backend.bookings(TOKEN).single()
        assertEquals("PENDING", held["status"])
        assertEquals("Museumplein 6, Amsterdam", (held["destination"] as Map<*, *>)["description"])
        assertEquals(card, (held["payment"] as Map<*, *>)["paymentMethodId"])
        assertEquals(fare.filter { it.isDigit() }, "%.2f".format((held["fare"] as Map<*, *>)["totalAmount"]).filter { it.isDigit() })
        assertEquals("Bo", (held["driver"] as Map<*, *>)["name"])
    }

    @Test
    fun aCardPaymentThatNeedsTheCheckIsAuthorizedByTheCardHolderAndTheRideFollowed() {
        announceRide("")
        addCard()
        val booking = startBooking()

        // A ride to Utrecht costs more than a card pays unchecked; the card holder approves.
        finalize(booking, "Utrecht", "Stationsplein 1, Utrecht").views.cancelButton.performClick()
        answerTheCheck(booking, "Approve")

        // The app reports the approval; the backend goes on with the booking, and back on screen the ride is followed.
        awaitValue { backend.bookings(TOKEN).single()["status"].takeIf { it == "PENDING" } }
        screen!!.resume()
        awaitValue { booking.navDestination().takeIf { it == R.id.nav_graph_booking_driver_details } }
    }

    @Test
    fun aDeclinedCheckShowsThePaymentErrorAndConfirmingAgainPaysWithANewCheck() {
        announceRide("")
        addCard()
        val booking = startBooking()

        finalize(booking, "Utrecht", "Stationsplein 1, Utrecht").views.cancelButton.performClick()
        val declined = answerTheCheck(booking, "Decline")
        screen!!.resume()

        val error = awaitValue { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(app.getString(com.m7ride.passengerapp.R.string.pair_pay_payment_error_title) in texts(error.window!!.decorView))
        error.dismiss()
        val finalization = awaitValue { booking.navFragment<LanroZaFragment>() }
        assertEquals("REQUIRES_PAYMENT_CONFIRMATION", backend.bookings(TOKEN).single()["status"])

        // Confirmed again with the card: a new check (not the declined one), which the card holder approves.
        val card = app.getString(com.m7ride.passengerapp.R.string.payment_method_card)
        awaitValue { finalization.views.takeIf { it.addressButton.text == card && it.fare.text.isNotEmpty() } }
        finalization.views.cancelButton.performClick()
        assertTrue(answerTheCheck(booking, "Approve") != declined)
        awaitValue { backend.bookings(TOKEN).last()["status"].takeIf { it == "PENDING" } }
    }

    @Test
    fun confirmingAsksForADestinationFirstAndWithoutAPaymentMethodOpensTheirChoice() {
        announceRide("")
        val booking = startBooking()
        enter(openCodeValidation(booking), driversCode())

        var finalization = awaitValue { booking.navFragment<LanroZaFragment>() }
        finalization.views.cancelButton.performClick()
        val ask = app.getString(com.m7ride.passengerapp.R.string.pair_pay_offer_inline_error_message)
        awaitValue { finalization.views.inlineError.text.toString().takeIf { it == ask } }

        finalization = pickDestination(booking, "Museumplein", "Museumplein 6, Amsterdam")
        finalization.views.cancelButton.performClick()
        awaitValue { booking.navDestination().takeIf { it == R.id.nav_graph_booking_pairing_payment_selector } }
        assertTrue(backend.bookings(TOKEN).isEmpty())
    }

    /** The booking screen of a signed-in user located at the Dam; the ride screens stay plain. */
    private fun startBooking(): BookingActivity {
        // Picasso starts with the app through its provider, which Robolectric creates only when asked for.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.3731; longitude = 4.8926 })
        screen = Robolectric.buildActivity(BookingActivity::class.java, Intent(app, BookingActivity::class.java)).setup()
        val booking = screen!!.get()
        booking.navHost().childFragmentManager.fragmentFactory = RideScreens
        awaitValue { (booking.getCurrentNavFragment() as? PickupAddressFragment)?.takeIf { it.isResumed } }
        // Located: the pin shows the pickup's address, which the pairing's fare and booking start from.
        awaitValue { compose.onAllNodesWithText("Dam 1", substring = true).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        return booking
    }

    /** The pairing chip, the search for the driver's ride, and the ride chosen: its code validation. */
    private fun openCodeValidation(booking: BookingActivity): PairingCodeValidationFragment {
        compose.onNodeWithContentDescription("Pair with your taxi driver").performClick()
        // The pairing screens are not ViewModelFragments, so they are read off the nav host.
        val search = awaitValue { booking.navFragment<PairingInfoSelectionFragment>() }
        search.binding.fragmentPairingInfoSelectionInput.setText("street")
        search.binding.fragmentPairingInfoSelectionButton.performClick()
        val list = search.binding.fragmentPairingInfoSelectionList
        awaitValue { list.laidOut().takeIf { it.childCount == 1 } }
        list.getChildAt(0).performClick()
        return awaitValue { (booking.getCurrentNavFragment() as? PairingCodeValidationFragment)?.takeIf { it.isResumed } }
    }

    private fun enter(validation: PairingCodeValidationFragment, code: String) {
        validation.binding.codeInput.setText(code)
        validation.binding.submitButton.performClick()
    }

    /** Paired by the driver's code, the destination searched and picked, the fare shown and the card chosen. */
    private fun finalize(booking: BookingActivity, search: String, destination: String): LanroZaFragment {
        enter(openCodeValidation(booking), driversCode())
        awaitValue { booking.navFragment<LanroZaFragment>() }
        val finalization = pickDestination(booking, search, destination)

        finalization.views.addressButton.performClick()
        val card = app.getString(com.m7ride.passengerapp.R.string.payment_method_card)
        awaitValue { compose.onAllNodesWithText(card).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        compose.onNodeWithText(card).performClick()
        return awaitValue { booking.navFragment<LanroZaFragment>()?.takeIf { it.views.addressButton.text == card } }
    }

    /** On the finalization: the destination searched and picked, and its fare shown (in place of any earlier one). */
    private fun pickDestination(booking: BookingActivity, search: String, destination: String): LanroZaFragment {
        val before = booking.navFragment<LanroZaFragment>()!!.views.fare.text.toString()
        booking.navFragment<LanroZaFragment>()!!.views.payButton.performClick()
        val searchScreen = awaitValue { booking.navFragment<AddressSearchFragment<*>>() }
        // The screen first writes its own query into the field; the search is typed over it.
        val field = searchScreen.binding.searchItem.editText
        awaitValue { field.takeIf { it.text.toString() == app.getString(com.m7ride.passengerapp.R.string.destination_address_title) } }
        field.setText(search)
        // The results list may get no height inside the booking screen's sheet here: it is laid out on its own.
        val list = searchScreen.binding.resultsList
        awaitValue {
            list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
            list.takeIf { it.childCount > 0 }
        }.getChildAt(0).performClick()
        val finalization = awaitValue { booking.navFragment<LanroZaFragment>()?.takeIf { it.views.payButton.text == destination } }
        runCatching { awaitValue { finalization.views.fare.text.takeIf { it.isNotEmpty() && it.toString() != before } } }
            .onFailure { throw AssertionError("No fare on ${texts(finalization.requireView())}; bookings ${backend.bookings(TOKEN)}", it) }
        return finalization
    }

    /** The card issuer's check, opened over the booking screen for a booking held for it, answered with [button]; its client secret. */
    private fun answerTheCheck(booking: BookingActivity, button: String): String {
        awaitValue { booking.navDestination().takeIf { it == R.id.nav_graph_booking_pairing_payment_authorization } }
        assertEquals("REQUIRES_PAYMENT_CONFIRMATION", backend.bookings(TOKEN).last()["status"])
        val check = awaitValue { shadowOf(booking).nextStartedActivityForResult }
        screen!!.pause()
        val pageScreen = Robolectric.buildActivity(CardAuthorizationActivity::class.java, check.intent).setup()
        val page = pageScreen.get()
        buttons(page.window.decorView).first { it.text == button }.performClick()
        shadowOf(booking).receiveResult(check.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        pageScreen.pause().stop().destroy()
        return check.intent.getStringExtra(CardAuthorization.EXTRA_CLIENT_SECRET)!!
    }

    /** The driver's side of the backend: a street ride passengers can pair with ([more] adds to its JSON). */
    private fun announceRide(more: String) =
        call("POST", "v1/driver/rides", """{"bookingReferenceId":"STREET42","fleetId":"fleet-1","driverName":"Bo","vehiclePlate":"AB-123"$more}""")

    /** The pairing code the driver's side shows. */
    private fun driversCode() = Regex("\"code\":\"(\\d+)\"").find(call("GET", "v1/driver/rides/STREET42/pairing-code"))!!.groupValues[1]

    /** A card set up and confirmed for the user; its payment method id. */
    private fun addCard(): String {
        val id = Regex("\"paymentMethodId\":\"([^\"]+)\"").find(call("POST", "v1/payment/methods"))!!.groupValues[1]
        call("POST", "v1/payment/methods/$id")
        return id
    }

    /** A request to the backend as the signed-in user (or the driver's side); the answer's body. */
    private fun call(method: String, path: String, json: String? = null) = backend.call(TOKEN, method, path, json)

    /** The finalization's views (its binding is its own). */
    private val LanroZaFragment.views get() = DataBindingUtil.getBinding<FragmentPairingFinalizationBinding>(requireView())!!

    private fun BookingActivity.navHost() = supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment

    private fun BookingActivity.navDestination() = navHost().navController.currentDestination?.id

    /** The nav host's shown screen once it is resumed, if it is a [T]. */
    private inline fun <reified T : Fragment> BookingActivity.navFragment(): T? =
        navHost().childFragmentManager.fragments.lastOrNull()?.let { it as? T }?.takeIf { it.isResumed }

    private fun buttons(view: android.view.View): List<Button> = when (view) {
        is Button -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The fragment's view is added after the host's layout pass, so a list's layout request is carried up by hand. */
    private fun <V : android.view.View> V.laidOut(): V = apply {
        generateSequence<android.view.View>(this) { it.parent as? android.view.View }.forEach { it.requestLayout() }
    }

    /** Runs the main looper until [read] gives a value (the view models load off the main thread). */
    private fun <T> awaitValue(read: () -> T?): T {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("No value")
    }

    /** The ride-tracking screens open as plain screens here. */
    private object RideScreens : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className.endsWith(".DriverDetailsFragment") || className.endsWith(".PendingElnoViaFragment")) Fragment()
            else super.instantiate(classLoader, className)
    }

    private companion object {
        const val TOKEN = "token-ada"
        val PHOTO: ByteArray = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT)
    }
}
