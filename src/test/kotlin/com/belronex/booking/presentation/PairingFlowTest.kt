package com.belronex.booking.presentation

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import backend.BackendServer
import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment
import com.belronex.booking.presentation.pairing.infoselection.PairingInfoSelectionFragment
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import com.belronex.passengerapp.PassengerAppApplication
import com.m7ride.passengerapp.booking.R
import data.DataRepository
import data.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Pair & pay from the booking screen: the map's pairing chip opens the pairing search, the search
 * finds the street ride a driver announced, and choosing it leads to the code validation.
 */
@RunWith(RobolectricTestRunner::class)
class PairingFlowTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun pairingChipSearchesTheDriversRideAndChoosingItOpensTheCodeValidation() {
        DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        announceRide("""{"bookingReferenceId":"STREET42","fleetId":"fleet-1","driverName":"Bo","vehiclePlate":"AB-123"}""")

        val booking = Robolectric.buildActivity(BookingActivity::class.java, Intent(app, BookingActivity::class.java)).setup().get()
        awaitValue { (booking.getCurrentNavFragment() as? PickupAddressFragment)?.takeIf { it.isResumed } }

        compose.onNodeWithContentDescription("Pair with your taxi driver").performClick()
        // The pairing screens are not ViewModelFragments, so they are read off the nav host.
        val search = awaitValue { booking.navFragment<PairingInfoSelectionFragment>() }
        search.binding.fragmentPairingInfoSelectionInput.setText("street")
        search.binding.fragmentPairingInfoSelectionButton.performClick()
        val list = search.binding.fragmentPairingInfoSelectionList
        // The fragment's view is added after the host's layout pass, so the list's layout request is carried up by hand.
        awaitValue { generateSequence<android.view.View>(list) { it.parent as? android.view.View }.forEach { it.requestLayout() }; list.takeIf { it.childCount == 1 } }
        list.getChildAt(0).performClick()
        val validation = awaitValue { (booking.getCurrentNavFragment() as? PairingCodeValidationFragment)?.takeIf { it.isResumed } }
        assertEquals("STREET42", validation.viewModel.pairingInfo.bookingReferenceId)
    }

    /** The nav host's shown screen once it is resumed, if it is a [T]. */
    private inline fun <reified T : Fragment> BookingActivity.navFragment(): T? =
        supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host)?.childFragmentManager?.fragments
            ?.firstOrNull()?.let { it as? T }?.takeIf { it.isResumed }

    /** The driver's side of the backend: a street ride passengers can pair with. */
    private fun announceRide(json: String) {
        val connection = URL("${backend.baseUrl}v1/driver/rides").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(201, connection.responseCode)
        connection.disconnect()
    }

    /** Runs the main looper until [read] gives a value (the view models load off the main thread). */
    private fun <T> awaitValue(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("No value")
    }
}
