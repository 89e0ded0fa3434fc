/*
 * Drives the booking activity under Robolectric from the launcher, through pickup and destination
 * search, to the offer screen. From there the tests cover other offers, payment methods, adding a
 * card, a fleet's refusal, a fare error, driver notes, coupons, business custom fields, flight
 * numbers and pickup times. Each test calls start first, which starts an in-process BackendServer
 * and puts its base URL in the api.base.url system property before any activity is built. Expected
 * fares are not hard-coded: quote asks the same server for the price over a fixed route, and fare
 * formats it in euros. Results are checked both on screen and in the bookings the server recorded
 * for TOKEN. stop tears down the booking activity, drains delayed main-looper work, then stops the
 * server.
 */
package com.belronex.booking.presentation.offer

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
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
import app.di2.BaseBottomSheetDialog
import app.di.AppComponentImpl
import app.di.BookingScreenModule
import app.result.DataResult
import kotlinx.coroutines.runBlocking
import backend.BackendServer
import backend.defaultFleets
import booking3.DateViewModel
import cardsetup.CardSetup
import cardsetup.CardSetupActivity
import com.belronex.booking.presentation.BookingActivity
import com.belronex.booking.presentation.BookingNavigationTest
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.payments.AddPaymentMethodFlowAddPaymentMethodFragment
import com.belronex.passengerapp.presentation.payments.presentation.AddPaymentMethodFlowActivity
import com.m7ride.passengerapp.R
import com.m7ride.passengerapp.booking.R as BookingR
import data.DataRepository
import data.Session
import onboarding.EmailOnboardingStore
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
import preferences.AppPreferences
import testing.call
import testing.pickAddress
import testing.saveCard
import testing.texts
import testing.waitFor
import java.text.NumberFormat
import java.time.Duration
import java.time.LocalDate
import java.util.Currency
import testing.waitForValue

/**
 * The offer screen as a signed-in user reaches it from the booking screen (pickup Damrak, destination
 * Museumplein), against the backend stand-in's fleets: the offer and its fare, another offer from the
 * offer list, booking now, a fleet's rule and a refused fare.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BookingNavigationTest.TownGeocoder::class])
class OfferScreenTest {

    /**
     * An empty compose rule launches no activity itself, so the tests can find Compose nodes
     * inside activities they build with Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backend: BackendServer
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    /**
     * Set by openOffer; the safe calls in stop leave it alone when a test never reached the
     * booking screen.
     */
    private var screen: ActivityController<BookingActivity>? = null

    @After
    fun stop() {
        // Lifecycle order matters: pause, then stop, then destroy.
        screen?.pause()?.stop()?.destroy()
        // Advancing the main looper by 11 seconds runs tasks the screens posted with delays up to
        // that long before the server goes away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        backend.stop()
    }

    @Test
    fun anotherOfferFromTheListGetsItsFareAndBookingItLeadsToTheRideTracking() {
        start(BackendServer())
        addActiveCard()
        val booking = openOffer()
        // The offer screen opens on Saloon, and its shown fare must equal the server's quote for
        // m7-saloon before the list is opened.
        waitFor { shows("Saloon") && shows(fare("m7-saloon")) }

        // Tapping the first node labelled Saloon opens the offers list destination.
        compose.onAllNodesWithText("Saloon")[0].performClick()
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_offers && shows("Van") }
        // Several nodes may read Van; the last of them is tapped.
        compose.onAllNodesWithText("Van").onLast().performClick()
        // The button's label is matched in upper case, because onNodeWithText matches exact text
        // by default.
        compose.onNodeWithText(app.getString(R.string.offers_screen_button_confirm).uppercase()).performClick()
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_offer && shows(fare("m7-van")) }

        compose.onNodeWithText(app.getString(R.string.booking_screen_button_bookRide).uppercase()).performClick()
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_pending_ride_tracking }
        // single also asserts that exactly one booking exists for TOKEN.
        val booked = backend.bookings(TOKEN).single()
        assertEquals("PENDING", booked["status"])
        assertEquals("fleet-m7", booked["fleetId"])
        assertEquals("m7-van", booked["offerId"])
        // The booked fare must equal a fresh quote for m7-van over the same route, so it tracks
        // whatever the server computes.
        assertEquals(quote("m7-van"), (booked["fare"] as Map<*, *>)["fareAmount"])
    }

    @Test
    fun theMethodChosenInThePaymentSheetIsStoredAndShownOnTheOffer() {
        start(BackendServer())
        addActiveCard()
        // Two active cards exist; the second card's id is kept to check the selection.
        val second = addActiveCard()
        val booking = openOffer()
        val card = app.getString(R.string.payment_method_card)
        waitFor { booking.offer()?.paymentMethod != null && shows(card) }

        compose.onNodeWithText(card).performClick()
        // Three nodes carry the card label: the offer's payment row plus the two cards listed in
        // the sheet.
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_payment_selector && compose.onAllNodesWithText(card).fetchSemanticsNodes().size == 3 }
        // The test relies on the last card node being the second card added.
        compose.onAllNodesWithText(card).onLast().performClick()

        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_offer && booking.offer()?.paymentMethod?.id == second }
        // The choice must be persisted under SELECTED_PAYMENT_METHOD_ID; the cast throws if the
        // read is not a Success.
        assertEquals(second, (AppPreferences(app).getString("SELECTED_PAYMENT_METHOD_ID") as DataResult.Success).data)
    }

    @Test
    fun aCardAddedFromThePaymentSheetComesBackSelected() {
        start(BackendServer())
        addActiveCard()
        val booking = openOffer()
        val card = app.getString(R.string.payment_method_card)
        waitFor { booking.offer()?.paymentMethod != null && shows(card) }
        compose.onNodeWithText(card).performClick()
        val addCard = app.getString(R.string.payments_screen_button_addCreditCard)
        waitFor { shows(addCard) }
        compose.onNodeWithText(addCard).performClick()

        // The add-payment-method flow opens over the booking screen with its add-card screen.
        val flow = waitForValue { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == AddPaymentMethodFlowActivity::class.java.name } }
        screen!!.pause().stop()
        // The flow activity is built from the intent the booking screen actually started, so it
        // gets that intent's extras.
        val adding = Robolectric.buildActivity(AddPaymentMethodFlowActivity::class.java, flow).setup().get()
        // Waits until exactly one add-payment-method fragment is attached, then hands its view
        // model to saveCard.
        val form = waitForValue { adding.supportFragmentManager.fragments.filterIsInstance<AddPaymentMethodFlowAddPaymentMethodFragment>().singleOrNull() }
        compose.saveCard(form.viewModel)
        // The card processor's confirmation of the backend's setup comes back confirmed.
        val confirmation = waitForValue {
            // Drains the started-for-result queue until it is empty, keeping the first request
            // aimed at CardSetupActivity.
            generateSequence { shadowOf(adding).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == CardSetupActivity::class.java.name }
        }
        // Delivers RESULT_OK with CardSetup's confirmation data to the flow activity, as the card
        // setup screen would return it.
        shadowOf(adding).receiveResult(confirmation.intent, Activity.RESULT_OK, CardSetup.confirmation(confirmation.intent))
        waitFor { adding.isFinishing }

        // Back on the booking screen, the new card is the offer's payment method.
        val added = (AppPreferences(app).getString("SELECTED_PAYMENT_METHOD_ID") as DataResult.Success).data
        // Takes the last entry of the server's payment method list as the newest card.
        val newest = org.json.JSONArray(call("GET", "v1/payment/methods")).let { it.getJSONObject(it.length() - 1) }
        assertEquals(listOf(newest.getString("id"), "ACTIVE"), listOf(added, newest.getString("status")))
        // Restarted and resumed, the offer screen must re-read the stored selection and show the
        // added card.
        screen!!.restart().resume()
        waitFor { booking.offer()?.paymentMethod?.id == added }
    }

    /**
     * singleOrNull yields null while no OfferFragment is attached, or while more than one is, so a
     * waitFor built on it simply stays false.
     */
    private fun BookingActivity.offer() = navHost().childFragmentManager.fragments.filterIsInstance<OfferFragment>().singleOrNull()?.viewModel

    @Test
    fun aFleetThatTakesNoCardsRefusesTheBookingWithItsDialog() {
        // The second default fleet is taken as the fleet whose rules refuse card payment.
        val cashOnly = defaultFleets()[1]
        start(BackendServer(fleets = listOf(cashOnly)))
        addActiveCard()
        val booking = openOffer()
        // The card is the booking's payment method before it is booked.
        waitFor { shows(fare("city-saloon", cashOnly.id)) && shows(app.getString(R.string.payment_method_card)) }

        compose.onNodeWithText(app.getString(R.string.booking_screen_button_bookRide).uppercase()).performClick()

        // The refusal is shown as a dialog with custom_fields_dialog_text_error, and no booking
        // reaches the server.
        waitFor { dialogMessage() == app.getString(R.string.custom_fields_dialog_text_error) }
        assertTrue(backend.bookings(TOKEN).isEmpty())
        assertEquals(BookingR.id.nav_graph_booking_offer, booking.navDestination())
    }

    @Test
    fun aRefusedFareShowsTheErrorAndItsDismissalAsksAgain() {
        // Clearing baseFare and perKm on every offer of the first fleet leaves the server unable
        // to price any of them, so the fare request fails.
        val unrated = defaultFleets()[0].also { fleet -> fleet.offers.forEach { it.baseFare = null; it.perKm = null } }
        start(BackendServer(fleets = listOf(unrated)))
        openOffer()
        waitFor { dialogMessage() == app.getString(R.string.generic_error_subtitle) }

        // The fleet's operator sets the saloon's rates; the user closes the error.
        backend.setRates("fleet-m7", "m7-saloon", 3.0, 1.5)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Dismissing the error requests the fare again, and the new rates now give a quote that
        // must appear.
        waitFor { shows(fare("m7-saloon")) }
    }

    @Test
    fun aNoteToTheDriverIsSavedWithTheOfferAndReachesTheBooking() {
        // The feature flag turns the notes row on; the next test turns it off.
        start(BackendServer(features = mapOf("isDriverNotesEnabled" to true)))
        addActiveCard()
        val booking = openOffer()
        waitFor { shows(fare("m7-saloon")) && shows(app.getString(R.string.booking_screen_button_notes)) }

        compose.onNodeWithText(app.getString(R.string.booking_screen_button_notes), ignoreCase = true).performClick()
        // Waits for the notes destination and for at least one editable text node.
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_notes && compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // The last editable node is taken as the notes field.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Gate B, by the flower shop")
        compose.onNodeWithText(app.getString(R.string.notes_to_driver_button_save), ignoreCase = true).performClick()
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_offer }

        compose.onNodeWithText(app.getString(R.string.booking_screen_button_bookRide).uppercase()).performClick()
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_pending_ride_tracking }
        // The note must be sent verbatim in the booking's notes.
        assertEquals("Gate B, by the flower shop", backend.bookings(TOKEN).single()["notes"])
    }

    @Test
    fun theDriverNotesToggleOffHidesTheNotesRow() {
        start(BackendServer(features = mapOf("isDriverNotesEnabled" to false)))
        openOffer()
        waitFor { shows(fare("m7-saloon")) }
        // With the flag off, no node carries the notes label, checked only after the fare has
        // loaded.
        assertTrue(!shows(app.getString(R.string.booking_screen_button_notes)))
    }

    @Test
    fun aCouponRedeemedOnTheOfferDiscountsItsFareAndTheBooking() {
        start(BackendServer())
        addActiveCard()
        // Redeems RIDE5 through the API and takes the first "id" in the reply as the coupon's id;
        // the !! throws if none is found.
        val coupon = Regex("\"id\":\"([^\"]+)\"").find(call("POST", "v1/coupons/me", """{"code":"RIDE5"}"""))!!.groupValues[1]
        val booking = openOffer()
        waitFor { shows(fare("m7-saloon")) && shows(app.getString(R.string.promo_code_offer_button_title)) }

        compose.onNodeWithText(app.getString(R.string.promo_code_offer_button_title), ignoreCase = true).performClick()
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_coupons && shows(app.getString(R.string.promo_code_redeem_cta)) }
        compose.onNodeWithText(app.getString(R.string.promo_code_redeem_cta), ignoreCase = true).performClick()

        // Five euros off the saloon's fare.
        val discounted = Math.round((quote("m7-saloon") - 5.0) * 100) / 100.0
        // The default-locale formatter is forced to EUR, as in fare; the value was rounded to
        // cents, so a quote of 12.346 becomes Math.round(734.6) / 100.0 = 7.35.
        val money = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance("EUR") }
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_offer && shows(money.format(discounted)) }
        compose.onNodeWithText(app.getString(R.string.booking_screen_button_bookRide).uppercase()).performClick()
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_pending_ride_tracking }
        val booked = backend.bookings(TOKEN).single()
        assertEquals(coupon, booked["couponId"])
        // The booking's fareAmount must equal that same rounded double.
        assertEquals(discounted, (booked["fare"] as Map<*, *>)["fareAmount"])
    }

    @Test
    fun aBusinessAccountsBookingTakesItsCustomFieldsAndDepartment() {
        start(BackendServer())
        // The cost centre is required and the reference is optional; the required one drives the
        // first rejected submit below.
        val costCentre = mapOf("id" to "cost-centre", "type" to "TEXT", "label" to "Cost centre", "required" to true)
        val reference = mapOf("id" to "reference", "type" to "TEXT", "label" to "Reference", "required" to false)
        // Makes TOKEN a business account with these two fields and two departments.
        backend.setUpBusinessAccount(TOKEN, BackendServer.BusinessAccount(listOf(costCentre, reference), listOf("Sales", "Finance")))
        addActiveCard()
        val booking = openOffer()
        waitFor { shows(fare("m7-saloon")) && shows(app.getString(R.string.payment_method_card)) }

        compose.onNodeWithText(app.getString(R.string.booking_screen_button_bookRide).uppercase()).performClick()
        // Waits for the custom fields destination and for two EditTexts in the topmost fragment's
        // views, one per field.
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_custom_fields && booking.topViews().count { it is EditText } == 2 }
        // The required cost centre left empty: the form stays and nothing is booked.
        booking.submitCustomFields()
        // submitCustomFields idles the main looper, so checking right away is enough to see that
        // navigation stayed put.
        assertEquals(BookingR.id.nav_graph_booking_custom_fields, booking.navDestination())
        assertTrue(backend.bookings(TOKEN).isEmpty())

        // The first EditText is taken as the cost centre, following the order of the field list.
        booking.topViews().filterIsInstance<EditText>()[0].setText("CC-12")
        booking.submitCustomFields()
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_departments && booking.topViews().any { it.shows("Finance") } }
        // Walks up the parents of the Finance text to the first view with a click listener, the
        // tappable row, and taps it.
        generateSequence(booking.topViews().first { it.shows("Finance") }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_pending_ride_tracking }
        val booked = backend.bookings(TOKEN).single()
        // The unfilled optional reference is sent as an empty string, not left out.
        assertEquals(mapOf("cost-centre" to "CC-12", "reference" to ""), booked["customFields"])
        assertEquals("Finance", booked["department"])
    }

    @Test
    fun theFlightNumberTheOfferAsksForIsCheckedAndSavedOnTheBooking() {
        start(BackendServer(features = mapOf("isFlightTrackingEnabled" to true)))
        addActiveCard()
        val booking = openOffer()
        // With flight tracking on, the flight number prompt opens by itself once the fare is
        // shown.
        waitFor { shows(fare("m7-saloon")) && dialogMessage() == app.getString(R.string.flight_tracker_subtitle) }

        // "12" fails the check and swaps the prompt for the invalid message.
        enterFlightNumber("12")
        waitFor { dialogMessage() == app.getString(R.string.flight_tracker_invalid) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the invalid message brings the prompt back for another try.
        waitFor { dialogMessage() == app.getString(R.string.flight_tracker_subtitle) }
        enterFlightNumber("KL1234")
        // Nothing on screen shows the number: the booking being put together has it (saved off the main thread) before Book.
        waitFor { runBlocking { (booking.draft().getBooking() as DataResult.Success).data.flightNumber } == "KL1234" }

        compose.onNodeWithText(app.getString(R.string.booking_screen_button_bookRide).uppercase()).performClick()
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_pending_ride_tracking }
        assertEquals("KL1234", backend.bookings(TOKEN).single()["flightNumber"])
    }

    /**
     * Reads the private bookingScreenModule field of AppComponentImpl by reflection, so renaming
     * that field breaks this helper at runtime.
     */
    private fun BookingActivity.draft() =
        (AppComponentImpl::class.java.getDeclaredField("bookingScreenModule").apply { isAccessible = true }.get(component) as BookingScreenModule).draft

    /** Types [number] into the flight number prompt and saves it. */
    private fun enterFlightNumber(number: String) {
        // The latest dialog must be the prompt, and it must hold exactly one EditText.
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        views(prompt.window!!.decorView).filterIsInstance<EditText>().single().setText(number)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main-looper work the positive button posted before the caller polls.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The views of the sheet or form open over the offer screen. */
    private fun BookingActivity.topViews() = navHost().childFragmentManager.fragments.lastOrNull()?.view?.let(::views).orEmpty()

    /**
     * Pre-order list of root and every descendant.
     */
    private fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.children?.flatMap { views(it) }?.toList().orEmpty())

    /**
     * Exact, case-sensitive match on TextViews only, unlike the compose-level shows below, which
     * ignores case.
     */
    private fun View.shows(text: String) = (this as? TextView)?.text?.toString() == text

    /** The custom fields form's OK. */
    private fun BookingActivity.submitCustomFields() {
        // Fires the toolbar's OK item as if tapped; the fragment must have exactly one Toolbar.
        topViews().filterIsInstance<Toolbar>().single().menu.performIdentifierAction(BookingR.id.menu_ok, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPickupTimeChosenOnTheOfferBooksAPreBookingForThatTime() {
        start(BackendServer())
        addActiveCard()
        val booking = openOffer()
        waitFor { shows(fare("m7-saloon")) && shows(app.getString(R.string.pre_booking_offer_screen_cta_label)) }

        compose.onNodeWithText(app.getString(R.string.pre_booking_offer_screen_cta_label), ignoreCase = true).performClick()
        // Two days ahead lies inside the allowed window that the next test checks.
        val later = LocalDate.now().plusDays(2)
        pickTime(booking, later, 10, 30)
        val prebook = app.getString(R.string.booking_screen_button_book_prebook_state)
        // Once a time is chosen, the book button reads the pre-book label.
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_offer && shows(prebook) }

        compose.onNodeWithText(prebook, ignoreCase = true).performClick()
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_pre_booking_confirmation }
        val booked = backend.bookings(TOKEN).single()
        assertEquals("SCHEDULED", booked["status"])
        // The stored pickupTime must begin with the chosen date in ISO form followed by T10:30.
        assertTrue(booked["pickupTime"].toString().startsWith("${later}T10:30"))
    }

    @Test
    fun aPickupTimeThatHasPassedOrLiesPastTheLatestDayIsRefused() {
        // No card is needed, since nothing gets booked.
        start(BackendServer())
        val booking = openOffer()
        waitFor { shows(app.getString(R.string.pre_booking_offer_screen_cta_label)) }
        compose.onNodeWithText(app.getString(R.string.pre_booking_offer_screen_cta_label), ignoreCase = true).performClick()

        // Midnight today has passed; the last minute of the seventh day ahead lies past the latest pickup time, which its own message says.
        val refusals = listOf(Triple(LocalDate.now(), 0, 0) to R.string.generic_error_title, Triple(LocalDate.now().plusDays(7), 23, 59) to R.string.preBook_dialog_text_7dayslimit)
        // Each pair holds a date, hour and minute to pick, and the message resource that must
        // appear.
        for ((time, message) in refusals) {
            pickTime(booking, time.first, time.second, time.third)
            // Polls until a dialog is showing whose views contain the expected text.
            waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && app.getString(message) in texts(it.window!!.decorView) } == true }
            // Dismissing it makes the next iteration wait for a new dialog instead of seeing this
            // one.
            ShadowDialog.getLatestDialog().dismiss()
        }
        // After both refusals the user is still on the date destination.
        assertEquals(BookingR.id.nav_graph_booking_date, booking.navDestination())
        // The book button still reads Book ride, not the pre-book label, because no time was
        // accepted.
        assertTrue(shows(app.getString(R.string.booking_screen_button_bookRide)))
    }

    private fun start(server: BackendServer) {
        backend = server.start()
        // The property is set before any activity is built in openOffer.
        System.setProperty("api.base.url", backend.baseUrl)
    }

    /** From the launcher to the booking screen, then both addresses through the search: the offer screen opens. */
    private fun openOffer(): BookingActivity {
        // Stores a signed-in personal session for TOKEN and marks email onboarding seen; the
        // launcher's next started activity is then expected to be the booking screen.
        DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))
        EmailOnboardingStore(AppPreferences(app)).setHasSeenEmailOnboarding(true)
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        screen = Robolectric.buildActivity(BookingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val booking = screen!!.get()
        // Must be set before navigation reaches ride tracking, so that LaterScreens supplies that
        // screen's fragment.
        booking.navHost().childFragmentManager.fragmentFactory = LaterScreens
        // The pickup screen must be resumed before its destination field is tapped.
        waitFor { (booking.getCurrentNavFragment() as? PickupAddressFragment)?.isResumed == true }
        compose.onNodeWithText(app.getString(R.string.pickup_screen_label_anonymousEnterDestination)).performClick()
        // Two editable nodes appear, pickup at index 0 and destination at index 1, matching the
        // pickAddress calls.
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        compose.pickAddress(0, "Damrak", "Damrak 5, Amsterdam")
        compose.pickAddress(1, "Museumplein", "Museumplein 6, Amsterdam")
        waitFor { booking.navDestination() == BookingR.id.nav_graph_booking_offer }
        return booking
    }


    /** On the open date sheet: [date] on the date picker, [hour]:[minute] on the time picker, then confirmed. */
    private fun pickTime(booking: BookingActivity, date: LocalDate, hour: Int, minute: Int) {
        var sheet: BaseBottomSheetDialog<*>? = null
        // Captures the first resumed bottom sheet in sheet while polling for it.
        waitFor { booking.navHost().childFragmentManager.fragments.filterIsInstance<BaseBottomSheetDialog<*>>().firstOrNull { it.isResumed }.also { sheet = it } != null }
        // The cast fails if the open sheet's view model is not a DateViewModel.
        val dates = sheet!!.getViewModel() as DateViewModel
        // Waits until the time label is rendered, so both labels can be tapped.
        waitFor { dates.timeLabel.value?.let(::shows) == true }
        compose.onNodeWithText(dates.dateLabel.value!!).performClick()
        // DatePickerDialog counts months from zero, so monthValue 3 becomes 2.
        answer<DatePickerDialog> { it.updateDate(date.year, date.monthValue - 1, date.dayOfMonth) }
        compose.onNodeWithText(dates.timeLabel.value!!).performClick()
        answer<TimePickerDialog> { it.updateTime(hour, minute) }
        compose.onNodeWithText(app.getString(R.string.preBookDateTimePicker_screen_button_confirm).uppercase()).performClick()
    }

    /**
     * Reified, so the wait checks that the latest dialog is of the wanted picker type and showing;
     * set adjusts it, then the positive button confirms.
     */
    private inline fun <reified D : android.app.AlertDialog> answer(set: (D) -> Unit) {
        waitFor { (ShadowDialog.getLatestDialog() as? D)?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog() as D
        set(picker)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.waitForIdle()
    }

    /**
     * Case-insensitive, and true for one or more matching nodes.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Null unless the latest dialog is a showing AlertDialog with a message view.
     */
    private fun dialogMessage() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

    /** The fare the backend quotes for the route with an offer, as the offer screen writes it. */
    private fun fare(offerId: String, fleetId: String = "fleet-m7") = NumberFormat.getCurrencyInstance()
        .apply { currency = Currency.getInstance("EUR") }.format(quote(offerId, fleetId))

    /**
     * The route's coordinates are fixed, and the first "price" number in the reply is returned;
     * the !! throws if the reply has none.
     */
    private fun quote(offerId: String, fleetId: String = "fleet-m7"): Double {
        val route = """"pickupLocation":{"latitude":52.376,"longitude":4.897},"destinationLocation":{"latitude":52.358,"longitude":4.881}"""
        val answer = call("POST", "v1/fares", """{"fleetId":"$fleetId","offerId":"$offerId",$route}""")
        return Regex("\"price\":([0-9.]+)").find(answer)!!.groupValues[1].toDouble()
    }

    /** A card set up and activated, as the add-card flow leaves it. */
    private fun addActiveCard(): String {
        // The first POST creates a method and its reply gives paymentMethodId; the second POST, to
        // that id, activates it.
        val id = Regex("\"paymentMethodId\":\"([^\"]+)\"").find(call("POST", "v1/payment/methods"))!!.groupValues[1]
        call("POST", "v1/payment/methods/$id")
        return id
    }

    /**
     * Every direct API call is made as TOKEN, the same user whose session openOffer saves.
     */
    private fun call(method: String, path: String, json: String? = null) = backend.call(TOKEN, method, path, json)

    private fun BookingActivity.navHost() =
        supportFragmentManager.findFragmentById(BookingR.id.activity_booking_nav_host) as NavHostFragment

    /**
     * Null until the nav controller has a current destination, which keeps waitFor comparisons
     * false.
     */
    private fun BookingActivity.navDestination() = navHost().navController.currentDestination?.id

    /** A plain screen in place of the ride tracking. */
    private object LaterScreens : FragmentFactory() {
        /**
         * Any class name ending in .PendingElnoViaFragment gets an empty Fragment; all other
         * classes are instantiated as usual.
         */
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className.endsWith(".PendingElnoViaFragment")) Fragment() else super.instantiate(classLoader, className)
    }

    private companion object {
        /**
         * One token ties the app session, the direct API calls and bookings(TOKEN) to the same
         * user.
         */
        const val TOKEN = "token-ada"
    }
}
