package com.belronex.booking.presentation

import android.app.Activity
import android.app.AlertDialog
import android.widget.TextView
import app.databinding.DeliveryOrderBindingBase
import app.di2.BaseBottomSheetDialog
import booking3.DateViewModel
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import address.search.AddressSearchFragment
import backend.BackendServer
import com.belronex.booking.presentation.delivery.DeliveryOrderFragment
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import com.belronex.passengerapp.PassengerAppApplication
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
import org.threeten.bp.LocalDate
import cardauthorization.CardAuthorization
import preferences.AppPreferences
import testing.call
import testing.texts
import testing.waitFor
import java.time.Duration
import testing.waitForValue

/**
 * The delivery order from the booking screen's delivery chip, against the backend stand-in: the
 * pickup and drop-off by search, the delivery type offered where the pickup is, a time for later,
 * the payment method, and the order sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BookingNavigationTest.TownGeocoder::class])
class DeliveryOrderTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    private lateinit var screen: ActivityController<BookingActivity>
    private val booking get() = screen.get()

    @After
    fun stopBackend() {
        if (::screen.isInitialized) screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        backend.stop()
    }

    @Test
    fun aDeliveryForLaterIsOnTheBackendWithItsAddressesTypeTimeAndPayment() {
        val cardId = addCard()
        openDeliveryOrder()
        search({ it.pickupAddressEditText }, "Damrak", "Damrak 5, Amsterdam")
        search({ it.deliveryAddressEditText }, "Museumplein", "Museumplein 6, Amsterdam")
        // Two types are offered where the pickup is: the second is chosen.
        assertEquals(listOf("Standard", "Express"), chooseType(1))

        // A time that has passed is refused, and the last minute of the seventh day ahead with the pre-book limit; one two days ahead is kept.
        form().binding.pickupDateEditText.performClick()
        val refusals = listOf(Triple(LocalDate.now(), 0, 0) to R.string.generic_error_title, Triple(LocalDate.now().plusDays(7), 23, 59) to R.string.preBook_dialog_text_7dayslimit)
        for ((time, message) in refusals) {
            pickTime(time.first, time.second, time.third)
            waitFor { ShadowDialog.getLatestDialog().let { it.isShowing && app.getString(message) in texts(it.window!!.decorView) } }
            ShadowDialog.getLatestDialog().dismiss()
        }
        assertTrue(form().binding.pickupDateEditText.text.isNullOrEmpty())
        val later = LocalDate.now().plusDays(2)
        pickTime(later, 10, 30)
        waitFor { form().isResumed && !form().binding.pickupDateEditText.text.isNullOrEmpty() }

        form().binding.paymentMethodEditText.performClick()
        val card = app.getString(R.string.payment_method_card)
        waitFor { compose.onAllNodesWithText(card).fetchSemanticsNodes().isNotEmpty() }
        // The one card on the backend is listed once; chosen, the sheet closes and the form shows it.
        compose.waitForIdle()
        assertEquals(1, compose.onAllNodesWithText(card).fetchSemanticsNodes().size)
        compose.onNodeWithText(card).performClick()
        waitFor { form().isResumed && form().binding.paymentMethodEditText.text.toString() == card }
        assertTrue(navHost().childFragmentManager.fragments.none { it is DialogFragment })
        form().binding.orderButton.performClick()
        waitFor { navDestination() == BookingR.id.nav_graph_booking_pre_booking_confirmation }
        val delivery = call("GET", "v1/bookings/me?status=upcoming")
        listOf("Damrak 5, Amsterdam", "Museumplein 6, Amsterdam", "\"id\":\"express\"", "\"paymentMethodId\":\"$cardId\"", "\"pickupTime\":\"${later}T10:30")
            .forEach { assertTrue(it, it in delivery) }
    }

    @Test
    fun anOrderWithoutItsDropOffIsRefused() {
        openDeliveryOrder()
        // With no time chosen, the order is for now.
        waitFor { form().binding.orderButton.text.toString() == app.getString(R.string.delivery_form_confirmation_order_now) }
        search({ it.pickupAddressEditText }, "Damrak", "Damrak 5, Amsterdam")

        form().binding.orderButton.performClick()

        waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && app.getString(R.string.generic_error_title) in texts(it.window!!.decorView) } == true }
        assertEquals(BookingR.id.nav_graph_booking_delivery_order, navDestination())
    }

    @Test
    fun aCardPaymentTheIssuerChecksGoesThroughTheAuthorization() {
        // The card was chosen earlier and is remembered.
        AppPreferences(app).putString("SELECTED_PAYMENT_METHOD_ID", addCard())
        openDeliveryOrder()
        search({ it.pickupAddressEditText }, "Damrak", "Damrak 5, Amsterdam")
        // Far enough for a fare the card issuer checks.
        search({ it.deliveryAddressEditText }, "Utrecht", "Stationsplein 1, Utrecht")
        chooseType(0)

        form().binding.orderButton.performClick()
        waitFor { navDestination() == BookingR.id.nav_graph_booking_delivery_payment_authorization }
        // The issuer's check is opened over the screen (after the location permission asked for at the start).
        val check = waitForValue { generateSequence { shadowOf(booking).nextStartedActivityForResult }.firstOrNull { it.requestCode == CardAuthorization.REQUEST_CODE } }

        // The issuer's page completes the check; back on the screen, the order stands and waits for its driver.
        screen.pause()
        shadowOf(booking).receiveResult(check.intent, Activity.RESULT_OK, CardAuthorization.approval(check.intent))
        // The app reports the approved check to the backend, which lets the order wait for its driver.
        waitFor { backend.bookings(TOKEN).any { it["kind"] == "DELIVERY" && it["status"] == "PENDING" } }
        screen.resume()
        // The screen polls the order's status every 5 s of real time.
        val until = System.currentTimeMillis() + 30_000
        while (navDestination() != BookingR.id.nav_graph_booking_pending_ride_tracking && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertEquals(BookingR.id.nav_graph_booking_pending_ride_tracking, navDestination())
    }

    private fun openDeliveryOrder() {
        DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))
        EmailOnboardingStore(AppPreferences(app)).setHasSeenEmailOnboarding(true)
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        screen = Robolectric.buildActivity(BookingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        navHost().childFragmentManager.fragmentFactory = LaterScreens
        waitFor { (booking.getCurrentNavFragment() as? PickupAddressFragment)?.isResumed == true }
        val chip = app.getString(R.string.delivery_banner_label_accessibility)
        waitFor { compose.onAllNodesWithContentDescription(chip).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(chip).performClick()
        waitFor { order()?.isResumed == true }
    }

    /** Opens the address search from the order's [field], types [text] and picks [suggestion], which the field then shows. */
    private fun search(field: (DeliveryOrderBindingBase) -> TextView, text: String, suggestion: String) {
        field(form().binding).performClick()
        val search = waitForValue { navHost().childFragmentManager.fragments.filterIsInstance<AddressSearchFragment<*>>().firstOrNull()?.takeIf { it.isResumed } }
        search.binding.searchItem.searchInput.setText(text)
        // The results list gets no height inside the booking screen's sheet here: it is laid out on its own.
        val list = search.binding.resultsList
        waitForValue {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
            (0 until list.childCount).map(list::getChildAt).firstOrNull { suggestion in texts(it) }
        }.performClick()
        waitFor { order()?.isResumed == true && field(form().binding).text.toString() == suggestion }
    }

    /** Chooses the delivery type in row [index] of the sheet and confirms; the names the sheet listed. */
    private fun chooseType(index: Int): List<String> {
        form().binding.typeLayout.performClick()
        val sheet = waitForValue { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val rows = sheet.findViewByType<RecyclerView>()
        waitFor { rows.childCount == 2 }
        val names = (0 until rows.childCount).map { texts(rows.getChildAt(it)).first() }
        rows.getChildAt(index).performClick()
        val confirm = waitForValue { sheet.findViewById<Button>(R.id.layout_bottom_sheet_confirm_button)?.takeIf { it.isEnabled } }
        confirm.performClick()
        waitFor { order()?.isResumed == true && form().binding.typeLayout.editText?.text.toString() == names[index] }
        return names
    }

    /** On the date sheet: [date] on the date picker, [hour]:[minute] on the time picker, then confirmed. */
    private fun pickTime(date: LocalDate, hour: Int, minute: Int) {
        val sheet = waitForValue { navHost().childFragmentManager.fragments.filterIsInstance<BaseBottomSheetDialog<*>>().firstOrNull()?.takeIf { it.isResumed } }
        val dates = sheet.getViewModel() as DateViewModel
        waitFor { dates.timeLabel.value?.let { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } == true }
        compose.onNodeWithText(dates.dateLabel.value!!).performClick()
        answer<DatePickerDialog> { it.updateDate(date.year, date.monthValue - 1, date.dayOfMonth) }
        compose.onNodeWithText(dates.timeLabel.value!!).performClick()
        answer<TimePickerDialog> { it.updateTime(hour, minute) }
        compose.onNodeWithText(app.getString(R.string.preBookDateTimePicker_screen_button_confirm).uppercase()).performClick()
    }

    private inline fun <reified D : AlertDialog> answer(set: (D) -> Unit) {
        val picker = waitForValue { (ShadowDialog.getLatestDialog() as? D)?.takeIf { it.isShowing } }
        set(picker)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.waitForIdle()
    }

    private fun form() = order()!!

    private fun order() = navHost().childFragmentManager.fragments.filterIsInstance<DeliveryOrderFragment>().firstOrNull()

    private fun navHost() = booking.supportFragmentManager.findFragmentById(BookingR.id.activity_booking_nav_host) as NavHostFragment

    private fun navDestination() = navHost().navController.currentDestination?.id

    /** A card set up and confirmed for the user, as the add-card screen leaves it; its id. */
    private fun addCard(): String {
        val id = call("POST", "v1/payment/methods").substringAfter("\"paymentMethodId\":\"").substringBefore('"')
        call("POST", "v1/payment/methods/$id")
        return id
    }

    private fun call(method: String, path: String, json: String? = null) = backend.call(TOKEN, method, path, json)

    private inline fun <reified V : View> Dialog.findViewByType(): V = window!!.decorView.let { root ->
        generateSequence(listOf(root)) { level -> level.flatMap { (it as? ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<V>().first()
    }

    /** Plain screens in place of those whose view models other issues build (the pre-booking confirmation, ride tracking). */
    private object LaterScreens : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className.endsWith(".PreBookingConfirmationFragment") || className.endsWith(".PendingElnoViaFragment")) Fragment()
            else super.instantiate(classLoader, className)
    }

    private companion object {
        const val TOKEN = "token-dora"
    }
}
