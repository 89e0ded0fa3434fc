/*
 * Builds EmailViewModel from the app component, with the BackendServer's address in api.base.url
 * and a session for token-ada stored before each test. The first callback counts each save or
 * resend, and the tests wait on that count; the second callback is ignored. Server state is
 * checked with direct OkHttp requests carrying the same bearer token. The assertions therefore see
 * what the backend stored, not only what the view model shows.
 */
package app.profile.email

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import app.di2.AppComponent
import app.di2.GenericDialogErrorEvent
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import data.DataRepository
import data.Session
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The e-mail screen's state, built by the app component, against the backend stand-in: save a new
 * address, resend the verification and see it verified.
 */
@RunWith(RobolectricTestRunner::class)
class EmailViewModelTest {

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    private var saved = 0
    /**
     * Lazy, so it is built only after signIn has stored the session.
     */
    private val email by lazy { (app.generatedComponent() as AppComponent).emailViewModel({ saved++ }, {}) }

    @Before
    fun signIn() = DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun savedAddressIsVerifiedThroughTheResentEmail() {
        email.onEnter()
        waitFor { email.emailText.value != null }
        // The new address is written only after the loaded one has arrived, which the wait above
        // ensures.
        email.emailText.value = "ada@example.com"
        email.onRequestSaveEmail()
        waitFor { saved == 1 }
        assertEquals("ada@example.com", profile().get("email"))

        email.onRequestResendEmail()
        // The same callback fires for the resend, taking the count to 2.
        waitFor { saved == 2 }
        // Confirms the address directly on the server with the code it issued for this token; the
        // view model takes no part in this step.
        put("v1/profile/me/email/verify", """{"code":"${backend.verificationCode("token-ada")}"}""", "POST")

        // Entering again reloads the state, so the verification is picked up.
        email.onEnter()
        waitFor { email.emailValidLiveData.value == true }
        assertEquals(true, email.emailValidLiveData.value)
        assertEquals(true, email.saveEnabledLiveData.value)
    }

    @Test
    fun rejectedAddressShowsTheErrorDialog() {
        // There is no onEnter here: the invalid address is saved straight away, and the error
        // comes back as a dialog event.
        email.emailText.value = "not-an-address"
        email.onRequestSaveEmail()
        waitFor { email.errorLiveData.value != null }

        assertTrue(email.errorLiveData.value?.data is GenericDialogErrorEvent)
        assertEquals(0, saved)
    }

    /**
     * Fetches the signed-in user's profile with a GET and parses the body into a map.
     */
    private fun profile(): Map<*, *> = com.google.gson.Gson().fromJson(put("v1/profile/me", null, "GET"), Map::class.java)

    /**
     * Sends method to path as the signed-in user and returns the body. A null json sends no body,
     * as a GET requires.
     */
    private fun put(path: String, json: String?, method: String): String =
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl + path).header("Authorization", "Bearer token-ada")
                .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }

    /**
     * Polls up to 100 times, draining the main looper and sleeping 50 ms between checks; it
     * returns without failing if the condition never holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }
}
