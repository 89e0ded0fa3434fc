/*
 * Drives TipsActivity under Robolectric against a BackendServer that each test instance starts,
 * whose address goes to the app through the "api.base.url" system property. Each test first saves
 * a session holding TOKEN, the same bearer token that call() sends, so the test's own HTTP
 * requests and the screen act for one user. The first test seeds a default tip over HTTP, sees it
 * in the field, enters and saves a new one, and reads it back. The second test checks when the
 * save button is enabled, then makes a save fail by stopping the server.
 */
package com.belronex.passengerapp.presentation.tips.presentation

import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import com.m7ride.passengerapp.R
import data.DataRepository
import data.Session
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.texts
import testing.waitFor
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The default tip as the menu opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TipsActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, and the
     * property is set before any activity is built.
     */
    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    /**
     * Runs after each test method and stops the server this instance started.
     */
    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheDefaultTipAndSavesANewOne() {
        DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))
        // Seeds a 10 percent default tip with a PUT before the activity is built, so the screen's
        // first load can find it.
        call(Request.Builder().url(backend.baseUrl + "v1/tips/default")
            .put("""{"tipsType":"PERCENTAGE","tipsAmount":10}""".toRequestBody("application/json".toMediaType())))

        val tips = Robolectric.buildActivity(TipsActivity::class.java).setup().get()
        val field = tips.findViewById<EditText>(R.id.fragment_set_tip_entered_tip)
        // Polls until the loaded tip reaches the field, and the seeded tipsAmount 10 shows as
        // "10".
        waitFor { field.text.toString() == "10" }

        field.setText("15")
        val save = tips.findViewById<Button>(R.id.fragment_set_tip_button)
        // The button is enabled only once the edited text has been handled, so the test waits
        // rather than clicking at once.
        waitFor { save.isEnabled }
        save.performClick()

        // A successful save finishes the activity. Gson reads every JSON number in an untyped Map
        // as a Double, so the stored 15 compares as 15.0.
        waitFor { tips.isFinishing }
        assertEquals(mapOf("tipsType" to "PERCENTAGE", "tipsAmount" to 15.0), defaultTip())
    }

    @Test
    fun anEmptyOrRefusedTipIsNotSavedAndTheScreenStays() {
        DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))
        val tips = Robolectric.buildActivity(TipsActivity::class.java).setup().get()
        val field = tips.findViewById<EditText>(R.id.fragment_set_tip_entered_tip)
        val save = tips.findViewById<Button>(R.id.fragment_set_tip_button)
        // No tip is seeded in this test, so the field starts at "0".
        waitFor { field.text.toString() == "0" }

        // Emptied (no tip, as saved) or past the limit (the field keeps the saved tip): nothing to save.
        for (text in listOf("", "120")) {
            field.setText(text)
            // Idling the main looper runs the pending text-change work, so the assertion sees the
            // button state for this text.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(save.isEnabled)
        }

        // A save (the toolbar's OK) that the backend does not take shows the error and keeps the screen.
        field.setText("15")
        waitFor { save.isEnabled }
        // With the server stopped, the save request gets no answer and fails.
        backend.stop()
        // performIdentifierAction returns true only if the menu handled R.id.menu_ok, so this also
        // checks that the item exists.
        assertTrue(tips.findViewById<Toolbar>(R.id.fragment_set_tip_toolbar).menu.performIdentifierAction(R.id.menu_ok, 0))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog is found by the text of the generic error title anywhere in its view tree.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.generic_error_title)))
        assertFalse(tips.isFinishing)
        assertEquals("15", field.text.toString())
    }

    /**
     * Adds TOKEN as the bearer header, runs the call synchronously and returns the body as a
     * string. use closes the response, and !! fails the test if there is no body.
     */
    private fun call(request: Request.Builder) =
        OkHttpClient().newCall(request.header("Authorization", "Bearer $TOKEN").build()).execute().use { it.body!!.string() }

    /**
     * GETs the default tip and returns the nested "tips" object. If that key is missing, the cast
     * throws.
     */
    private fun defaultTip(): Map<*, *> =
        com.google.gson.Gson().fromJson(call(Request.Builder().url(backend.baseUrl + "v1/tips/default")), Map::class.java)["tips"] as Map<*, *>

    private companion object {
        // Shared by the saved session and call(), so the seeded and read tips belong to the
        // signed-in user.
        const val TOKEN = "token-tips"
    }
}
