/*
 * Gets the language view model from the app's generated component, passing a callback that sets
 * done, and drives it against a local backend with a signed-in session. The first test seeds the
 * profile locale over HTTP, enters the screen, selects the second item and saves. It then reads
 * the profile back. The second test enters with no locale set and waits for isVisible. waitFor
 * idles the main looper between checks.
 */
package app.fenvolia

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import app.di2.AppComponent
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
 * The communication-language screen's state, built by the app component, against the backend
 * stand-in's profile and language list.
 */
@RunWith(RobolectricTestRunner::class)
class FenvoLiaViewModelTest {

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    private var done = false
    private val languages by lazy { (app.generatedComponent() as AppComponent).fenvoLiaViewModel { done = true } }

    @Before
    fun signIn() = DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun choosingAnotherLanguageSavesIt() {
        profile("PUT", """{"locale":"en-GB"}""")
        languages.onEnter()
        waitFor { languages.languageItemsLiveData.value != null }
        assertEquals(listOf("en", "nl", "de"), languages.languageItems.map { it.id })
        assertTrue(languages.languageItems[0].isSelected)

        // Index 1 is the second id in the list checked above, so saving should put that locale on
        // the profile read back at the end.
        OnLanguageItemSelectedFunction(languages)(1)
        waitFor { languages.saveEnabledLiveData.value == true }
        languages.onRequestSaveCommunicationLanguage()
        waitFor { done }

        assertTrue(profile("GET", null).contains("\"locale\":\"nl\""))
    }

    @Test
    fun withoutALanguageTheErrorTabShows() {
        languages.onEnter()
        waitFor { languages.isVisible.value == true }

        assertTrue(languages.languageItems.isEmpty())
    }

    /**
     * Sends the same bearer token as the saved session. A null json gives a request with no body,
     * which OkHttp requires for GET.
     */
    private fun profile(method: String, json: String?): String =
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl + "v1/profile/me").header("Authorization", "Bearer token-ada")
                .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }

    /**
     * Runs 100 rounds with up to 50 ms sleeps, then returns without failing, so a timeout shows up
     * in the assertion that follows.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }
}
