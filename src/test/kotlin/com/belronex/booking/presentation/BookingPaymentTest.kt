/*
 * Drives the booking flow end to end under Robolectric, against a local backend. Each test signs a
 * user in and lets the launcher start the booking activity. It then picks the pickup and
 * destination through the address search and acts on the offer, the payment sheet, the card check
 * activity or the pre-booking confirmation. Progress is read from the nav controller's current
 * destination, Compose semantics nodes and the latest dialog. Outcomes are read back from the
 * backend over HTTP with the test token. The activity controller is kept in a field so teardown
 * can close the screen before the backend stops.
 */
package com.belronex.booking.presentation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import app.booking.model.BookingStatus
import app.di.AppComponentImpl
import app.result.DataResult
import backend.BackendServer
import cardauthorization.CardAuthorizationActivity
import com.belronex.booking.presentation.confirmation.PreBookingConfirmationFragment
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.m7ride.passengerapp.R
import com.m7ride.passengerapp.booking.R as BookingR
import data.DataRepository
import data.Session
import domain.Booking
import kotlinx.coroutines.runBlocking
import onboarding.EmailOnboardingStore
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import preferences.AppPreferences
import testing.call
import testing.pickAddress
import testing.texts
import testing.waitFor
import java.time.Duration
import java.time.OffsetDateTime

/**
 * Paying for a booking and a pre-booking's confirmation, reached from the booking screen as the
 * launcher opens it through the coordinator's steps the offer takes, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BookingNavigationTest.TownGeocoder::class])
class BookingPaymentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Started when the test instance is built, so every test gets a fresh server; its base URL is
     * published as a system property before any activity is created.
     */
    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    /**
     * Stays null until startBooking builds the activity, so teardown's safe calls skip closing a
     * screen that never opened.
     */
    private var screen: ActivityController<BookingActivity>? = null

    @After
    fun stopBackend() {
        screen?.pause()?.stop()?.destroy()
        // Advancing 11 s of virtual time after destroy lets delayed main-thread work run out,
        // including two rounds of the 5 s status timer mentioned at waitLonger, before the server
        // goes away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        backend.stop()
    }

    @Test
    fun theChosenCardIsStoredForTheBooking() {
        val card = addCard()
        val booking = startBooking()

        // The offer's payment method opens the sheet, where the card is chosen.
        val label = app.getString(R.string.payment_method_card)
        // The card label shows once the offer has loaded its payment method.
        waitFor { compose.onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(label).performClick()
        // Two nodes carrying the card label mean the sheet is open while the offer underneath
        // still shows its own; onLast then picks the sheet's row.
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_payment_selector && compose.onAllNodesWithText(label).fetchSemanticsNodes().size == 2 }
        compose.onAllNodesWithText(label).onLast().performClick()

        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_offer }
        // The cast fails the test if the preference read does not return a Success.
        assertEquals(card, (AppPreferences(app).getString("SELECTED_PAYMENT_METHOD_ID") as DataResult.Success).data)
    }

    @Test
    fun aCardPaymentTheCardHolderApprovesIsConfirmedAndTheRideFollowed() {
        val booking = bookHeldRide()
        // single() also asserts that exactly one booking exists for TOKEN.
        val placed = backend.bookings(TOKEN).single()["id"] as String

        answerCheck(booking, approve = true)
        // The approval is awaited on the backend before the screen resumes, so the status the
        // resumed screen polls is already PENDING.
        waitLonger { status(placed) == "PENDING" }
        // answerCheck paused the activity; resuming it lets it act on the delivered result and
        // poll again.
        screen!!.resume()
        waitLonger { booking.navDestination() == BookingR.id.nav_graph_booking_pending_ride_tracking }
    }

    @Test
    fun aDeclinedCheckShowsThePreAuthorizationErrorAndGoesBackToTheOffer() {
        val booking = bookHeldRide()
        val placed = backend.bookings(TOKEN).single()["id"] as String

        answerCheck(booking, approve = false)
        screen!!.resume()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains(app.getString(R.string.elnoVia_dialog_text_preAuthFailed)))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_offer }
        // A declined check leaves the booking held for payment confirmation rather than cancelled.
        assertEquals("REQUIRES_PAYMENT_CONFIRMATION", status(placed))
    }

    @Test
    fun aPreBookingIsConfirmedGoesToTheCalendarAndIsCancelledWithAReason() {
        val booking = startBooking()
        // Placed directly on the backend with a pickup two days ahead instead of through the
        // offer; ride() splices the pickupTime field in before the destination.
        val placed = JSONObject(call("POST", "v1/bookings", ride(""""pickupTime":"${OffsetDateTime.now().plusDays(2)}",""")))
        // Hands the booking to the activity's view model as if the offer had submitted it; the
        // navigator is then driven straight to the confirmation.
        keepPlaced(booking, placed.getString("id"), BookingStatus.UPCOMING_BOOKING)
        runBlocking { booking.navigator().onBookingConfirmed() }

        // The confirmation counts as loaded once its view shows the destination address.
        waitFor { (booking.navHost().childFragmentManager.fragments.lastOrNull() as? PreBookingConfirmationFragment)?.view?.let { texts(it).contains("Museumplein 6, Amsterdam") } == true }
        val confirmation = booking.navHost().childFragmentManager.fragments.last().requireView()
        // A calendar app takes the event.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI), ResolveInfo().apply {
            // Any package and class name serve; the entry only has to make the calendar insert
            // intent resolvable.
            activityInfo = ActivityInfo().apply { packageName = "calendar"; name = "Calendar" }
        })
        // On this screen cancel_button is what starts the calendar insert, and the event's
        // description carries the pickup address.
        confirmation.findViewById<Button>(BookingR.id.cancel_button).performClick()
        // Drains started activities until the insert; the sequence ends at the first null, so
        // first() throws if no insert was started.
        val calendar = generateSequence { shadowOf(booking).nextStartedActivity }.first { it.action == Intent.ACTION_INSERT }
        assertTrue(calendar.getStringExtra(CalendarContract.Events.DESCRIPTION)!!.contains("Damrak 5, Amsterdam"))

        // retry_button asks for the cancellation, and the dialog's positive button confirms it.
        confirmation.findViewById<Button>(BookingR.id.retry_button).performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The booking is already CANCELLED before any reason is chosen; the reason is sent
        // afterwards and stored on the same booking.
        waitFor { status(placed.getString("id")) == "CANCELLED" }
        val reason = app.getString(R.string.cancellation_reason_change_of_plans)
        waitFor { compose.onAllNodesWithText(reason).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(reason).performClick()
        // ignoreCase keeps the match whatever case the button renders its label in.
        compose.onNodeWithText(app.getString(R.string.cancellation_reasons_button_submit), ignoreCase = true).performClick()

        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_pickup_address }
        assertEquals("CHANGE_OF_PLANS", JSONObject(call("GET", "v1/bookings/${placed.getString("id")}")).getString("cancellationReason"))
    }

    /**
     * Saving a session with TOKEN and marking email onboarding as seen makes the launcher start
     * the booking screen, whose intent is then built into the activity. Both addresses are picked
     * before returning, so the offer is current.
     */
    private fun startBooking(): BookingActivity {
        DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))
        EmailOnboardingStore(AppPreferences(app)).setHasSeenEmailOnboarding(true)
        // The launcher is set up only to obtain the intent it starts; its controller is not kept
        // or closed.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        screen = Robolectric.buildActivity(BookingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val booking = screen!!.get()
        // Set before any navigation, so the tracking destination is later built from LaterScreens.
        booking.navHost().childFragmentManager.fragmentFactory = LaterScreens
        waitFor { (booking.getCurrentNavFragment() as? PickupAddressFragment)?.isResumed == true }
        // The ride's addresses through the search: the offer opens, which the payment screens open from and go back to.
        compose.onNodeWithText(app.getString(R.string.pickup_screen_label_anonymousEnterDestination)).performClick()
        // Two text fields: index 0 is the pickup and index 1 the destination.
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        compose.pickAddress(0, "Damrak", "Damrak 5, Amsterdam")
        compose.pickAddress(1, "Museumplein", "Museumplein 6, Amsterdam")
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_offer }
        return booking
    }

    /**
     * A ride booked with the offer's Book button, paid by an active card: its fare is over the low-value
     * limit, so the backend holds it for the card holder's check, and the offer opens its authorization.
     */
    private fun bookHeldRide(): BookingActivity {
        addCard()
        // Rates for this fleet and vehicle class are set before the offer loads, so its fare is
        // computed from them.
        backend.setRates("fleet-m7", "m7-saloon", 40.0, 1.5)
        val booking = startBooking()
        waitFor { compose.onAllNodesWithText(app.getString(R.string.payment_method_card)).fetchSemanticsNodes().isNotEmpty() }
        // Matched in upper case because the Book button is found by its label uppercased.
        compose.onNodeWithText(app.getString(R.string.booking_screen_button_bookRide).uppercase()).performClick()
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_booking_payment_authorization }
        // The backend already holds the booking before the card holder answers.
        assertEquals("REQUIRES_PAYMENT_CONFIRMATION", status(backend.bookings(TOKEN).single()["id"] as String))
        return booking
    }

    /** The card issuer's check opens over the booking screen; the card holder approves or declines it. */
    private fun answerCheck(booking: BookingActivity, approve: Boolean) {
        var check: ShadowActivity.IntentForResult? = null
        waitLonger {
            // `check ?:` keeps the intent once found, because each read of
            // nextStartedActivityForResult removes it from the queue; other started activities are
            // drained and dropped.
            check = check ?: generateSequence { shadowOf(booking).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == CardAuthorizationActivity::class.java.name }
            check != null
        }
        // Pausing the booking screen lets the card page take the foreground, as when it opens over
        // it.
        screen!!.pause()
        // A copy of the intent is used, so the original stays intact for receiveResult below.
        val page = Robolectric.buildActivity(CardAuthorizationActivity::class.java, Intent(check!!.intent)).setup().get()
        buttons(page.window.decorView).first { it.text == if (approve) "Approve" else "Decline" }.performClick()
        // Delivers the page's own result intent to the booking screen, with RESULT_OK when
        // approved and RESULT_CANCELED when declined.
        shadowOf(booking).receiveResult(check!!.intent, if (approve) Activity.RESULT_OK else Activity.RESULT_CANCELED, shadowOf(page).resultIntent)
    }

    /** The booking the offer placed, as it keeps it for the screens after it. */
    private fun keepPlaced(booking: BookingActivity, id: String, status: BookingStatus) = runBlocking {
        // Runs the view model's submitter with a Booking carrying only id and status.
        booking.viewModel.bookingSubmitter(Booking(id = id, status = status))
    }

    /**
     * Depth-first walk that collects every Button under the view, including the view itself.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun status(id: String) = JSONObject(call("GET", "v1/bookings/$id")).getString("status")

    /** An active card of the user: set up, then confirmed. */
    private fun addCard(): String {
        // The first call returns the new method's id, and the second, posted to that id, confirms
        // it.
        val card = JSONObject(call("POST", "v1/payment/methods", "{}")).getString("paymentMethodId")
        call("POST", "v1/payment/methods/$card", "{}")
        return card
    }

    /** Polling the booking's status runs on a timer every 5 s, so some waits take longer. */
    private fun waitLonger(condition: () -> Boolean) {
        // Up to four waitFor rounds: the timeouts of the first three are swallowed, and only the
        // fourth's failure reaches the test. If each round gives up after T, the wait lasts at
        // most 4T.
        repeat(3) { if (runCatching { waitFor(condition) }.isSuccess) return }
        waitFor(condition)
    }

    private fun call(method: String, path: String, json: String? = null) = backend.call(TOKEN, method, path, json)

    /**
     * The cast fails unless the activity's component is AppComponentImpl.
     */
    private fun BookingActivity.navigator() = (component as AppComponentImpl).bookingNavigator()

    private fun BookingActivity.navHost() =
        supportFragmentManager.findFragmentById(BookingR.id.activity_booking_nav_host) as NavHostFragment

    /**
     * Null while the nav controller has no current destination.
     */
    private fun BookingActivity.navDestination() = navHost().navController.currentDestination?.id

    /** A plain screen in place of the ride tracking. */
    private object LaterScreens : FragmentFactory() {
        /**
         * Matches on the class name suffix: PendingElnoViaFragment becomes an empty Fragment, and
         * every other class is built by the default factory.
         */
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className.endsWith(".PendingElnoViaFragment")) Fragment()
            else super.instantiate(classLoader, className)
    }

    private companion object {
        const val TOKEN = "token-ada"

        /**
         * The `more` text sits between pickup and destination, so it must end with a comma; an
         * empty string gives a ride with no extra fields.
         */
        fun ride(more: String) =
            """{"pickup":{"description":"Damrak 5, Amsterdam","latitude":52.376,"longitude":4.897},$more"destination":{"description":"Museumplein 6, Amsterdam","latitude":52.358,"longitude":4.881}}"""
    }
}
