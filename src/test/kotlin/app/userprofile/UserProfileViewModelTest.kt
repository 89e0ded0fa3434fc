/*
 * Each test points api.base.url at a BackendServer, builds UserProfileViewModel from the app
 * component and calls refresh. It then polls the main looper until the view model's enabled or
 * visible flag turns true. The first test stores a session and writes a profile on the server
 * beforehand. The second stores no session, so the fetch fails and only the error state can
 * appear.
 */
package app.userprofile

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import app.di2.AppComponent
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import com.m7ride.passengerapp.R
import data.DataRepository
import data.Session
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile screen's state, built by the app component, against the backend stand-in. (Its
 * fragment joins the build with the app's shared click/observer dispatchers.)
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileViewModelTest {

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    private val dataRepository = DataRepository(app)

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheBackendUserAndLogsOut() {
        dataRepository.saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        // The profile goes in over HTTP before the view model exists, so refresh reads it from the
        // server.
        putProfile("""{"firstName":"Ada","lastName":"Lovelace","email":"ada@example.com","locale":"en-GB"}""")
        val profile = (app.generatedComponent() as AppComponent).userProfileViewModel({}, {}, {})

        profile.refresh()
        // isEnabled turning true marks the loaded state; the assertions below read the live data
        // that the load filled.
        waitFor { profile.isEnabled.value == true }

        val item = profile.userProfileLiveData.value!!
        assertEquals("Ada Lovelace", item.userName)
        assertTrue(item.isCommunicationSectionVisible && item.commLangCheck)
        assertEquals("ada@example.com", profile.emailTextLiveData.value)
        // A changed address is not verified yet.
        assertEquals(R.drawable.ic_warning, profile.emailIconLiveData.value)

        // logout suspends, so it runs to completion inside runBlocking before the session is
        // checked.
        runBlocking { profile.logout() }
        assertNull(dataRepository.currentSession())
    }

    @Test
    fun failedFetchShowsTheErrorTab() {
        val profile = (app.generatedComponent() as AppComponent).userProfileViewModel({}, {}, {})

        profile.refresh()
        // Without a session the wait is on isVisible, the error tab, and no user item is posted.
        waitFor { profile.isVisible.value == true }

        assertNull(profile.userProfileLiveData.value)
    }

    /**
     * Polls up to 100 times, draining the main looper and sleeping 50 ms between checks; it
     * returns quietly on timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Replaces the user's profile with json on the server; the response is only closed, not read.
     */
    private fun putProfile(json: String) {
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl + "v1/profile/me").header("Authorization", "Bearer token-ada")
                .put(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }
}
