/*
 * Tests the Compose-based CouponsActivity through an empty compose rule, which launches nothing
 * itself and searches the compositions of the activities that Robolectric builds here. Each test
 * saves a session, builds the screen, waits until a text field is composed, and then types and
 * submits codes through add(). The first test checks the added coupon on screen and with a direct
 * GET to the BackendServer, and then again in a newly built activity. The second test checks that
 * each refused code opens a dialog titled with its own string. The local waitFor drives the main
 * looper while it polls.
 */
package coupons

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.coupons.presentation.CouponsActivity
import data.DataRepository
import data.Session
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.texts
import com.m7ride.passengerapp.R

/**
 * The coupons flow the menu opens, through the real activity, against the backend stand-in: a
 * promo code typed in and added is stored on the backend and listed, also when the screen opens
 * again.
 */
@RunWith(RobolectricTestRunner::class)
class CouponsActivityTest {

    /**
     * An empty rule does not start an activity, so the activities built below are the only ones
     * its finders search.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Sets the API base URL property for this instance's server before any activity is built.
     */
    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun listsACouponAddedThroughTheScreen() {
        DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        Robolectric.buildActivity(CouponsActivity::class.java).setup()
        // A node with a set-text action exists only once the promo field has been composed.
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }

        add("welcome10")
        // The row shows the discount and the coupon name joined by " · ".
        waitFor { compose.onAllNodesWithText("10% off · Welcome").fetchSemanticsNodes().isNotEmpty() }

        val stored = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl + "v1/coupons/me").header("Authorization", "Bearer token-ada").build()
        ).execute().use { it.body!!.string() }
        // Only the stored name is checked, as a substring of the raw JSON.
        assertTrue(stored.contains("\"name\":\"Welcome\""))

        // Opened again, the screen lists the coupon from the backend.
        Robolectric.buildActivity(CouponsActivity::class.java).setup()
        // The first activity is still alive, and the rule searches both compositions, so the
        // coupon is counted twice, once per screen.
        waitFor { compose.onAllNodesWithText("10% off · Welcome").fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun eachRefusedCodeShowsItsOwnMessage() {
        DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        Robolectric.buildActivity(CouponsActivity::class.java).setup()
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        add("welcome10")
        // Added: the field is emptied.
        waitFor { compose.onAllNodes(hasSetTextAction() and hasText("welcome10")).fetchSemanticsNodes().isEmpty() }

        // Unknown, ended, and already added.
        for ((code, title) in listOf(
            "nocode" to R.string.promo_code_invalid_error_title,
            "spring" to R.string.promo_code_expired_error_title,
            "welcome10" to R.string.promo_code_already_applied_error_title
        )) {
            add(code)
            // It passes only once a showing dialog contains this code's title string, so a dialog
            // with another message keeps it waiting.
            waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && app.getString(title) in texts(it.window!!.decorView) } == true }
            // The dismissed dialog no longer shows, so the next code's check can only pass on the
            // new dialog it opens.
            ShadowDialog.getLatestDialog().dismiss()
        }
    }

    /**
     * Types a code and submits it with the add button.
     */
    private fun add(code: String) {
        compose.onNode(hasSetTextAction()).performTextReplacement(code)
        // Waits until the field holds the new text, so the click acts on this code rather than on
        // the earlier text.
        waitFor { compose.onAllNodes(hasSetTextAction() and hasText(code)).fetchSemanticsNodes().isNotEmpty() }
        // The button is matched by its label string with case ignored.
        compose.onNodeWithText(app.getString(R.string.add_promo_code_button), ignoreCase = true).performClick()
    }

    /**
     * Polls up to 100 times, idling the main looper and then sleeping 50 ms, so it waits about
     * five seconds plus the idle time.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // runCatching counts a condition that throws, such as a lookup before composition, as
            // not yet met.
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(50)
        }
        // Always fails, with both strings in the message, once every try is used up.
        assertEquals("condition met", "condition not met")
    }
}
