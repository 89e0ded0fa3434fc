/*
 * Builds the menu view model from the app's generated component and tests it against a local
 * backend. One test also renders PassengerAppMenu in a bare ComponentActivity through an empty
 * compose rule. The tests check the nine menu titles and the profile name, and that repeated
 * onEnter calls still leave nine entries. They also check that call support shows a toast when
 * nothing resolves the dial intent and starts ACTION_DIAL once a dialer is registered. routedTo
 * finds where a click led, from the started intent or from the log.
 */
package app.menu

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import app.di2.AppComponent
import app.menu2.MenuViewModel
import app.theme.PassengerAppTheme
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import com.m7ride.passengerapp.R

/**
 * The side menu as MenuBaseActivity hosts it (its view model from the app component), against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PassengerAppMenuTest {

    /**
     * createEmptyComposeRule launches no activity of its own, so the compose checks see the
     * content set on the activity built in the test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun drawerShowsTheProfileAndOpensTheChosenFlow() {
        DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        // The profile is written on the server before the view model is built, so the first load
        // finds the name the drawer shows.
        putProfile("token-ada", """{"firstName":"Ada","lastName":"Lovelace"}""")
        val menu = (app.generatedComponent() as AppComponent).menuViewModel()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            PassengerAppTheme { PassengerAppMenu(menu) { Text("Booking") } }
        }
        menu.onEnter()
        // What MenuBaseActivity does when the menu button asks for the drawer.
        menu.isMenuOpenLiveData.value = true

        // Waits for both the toolbar title and all nine items, since both arrive from background
        // loads.
        waitFor { menu.toolbarLiveData.value?.title != null && menu.menuItemsLiveData.value?.size == 9 }
        assertEquals(
            listOf("History", "Payments", "Tips", "Promo codes", "Change account", "Favourites", "Call support", "FAQ", "About"),
            menu.menuItemsLiveData.value?.map { it.title }
        )
        compose.onNodeWithText("Ada Lovelace").assertExists()
        compose.onNodeWithText("History").performClick()

        assertEquals(HISTORY, routedTo())
    }

    @Test
    fun enteringTheMenuAgainWhileItIsBuiltListsEachEntryOnce() {
        DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        val menu = (app.generatedComponent() as AppComponent).menuViewModel()
        // Twenty onEnter calls in a row, each able to start a build before the previous one has
        // finished.
        repeat(20) { menu.onEnter() }

        // The builds end well within the wait; the list never holds more than one of each entry.
        waitFor { (menu.menuItemsLiveData.value?.size ?: 0) > 9 }
        // The wait above returns early only if more than nine entries appear. Otherwise it runs
        // all 100 rounds, over five seconds, before the count is checked.
        assertEquals(9, menu.menuItemsLiveData.value?.size)
    }

    @Test
    fun callSupportDialsTheSupportNumberOrSaysItCannot() {
        // This test saves no session before building the menu.
        val menu = (app.generatedComponent() as AppComponent).menuViewModel()
        menu.onEnter()
        waitFor { menu.menuItemsLiveData.value?.isNotEmpty() == true }
        val call = menu.menuItemsLiveData.value!!.first { it.title == "Call support" }

        call.onClick()
        // With nothing resolving the dial intent, the click shows the error toast instead of
        // starting an activity.
        assertEquals(app.getString(R.string.generic_errorToast_callIntent), ShadowToast.getTextOfLatestToast())

        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+31 20 000 0000"))
        // Registering a resolver for the same ACTION_DIAL intent lets the second click start it;
        // the intent is then read from the shadow's started queue.
        shadowOf(app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" }
        })
        call.onClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals("tel:+31 20 000 0000", started.dataString)
    }

    /** The view model posts from background threads; its values land on the main looper. */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Writes the profile with the given bearer token; the response is closed without being read.
     */
    private fun putProfile(token: String, json: String) {
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl + "v1/profile/me").header("Authorization", "Bearer $token")
                .put(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }

    /** The flow that was started, named in the log while its activity is not built. */
    private fun routedTo(): String? =
        shadowOf(app).nextStartedActivity?.component?.className
            ?: ShadowLog.getLogs().firstNotNullOfOrNull { Regex("class name : (\\S+) is unavailable").find(it.msg)?.groupValues?.get(1) }

    /**
     * HISTORY is the fully qualified class name that routedTo must return when the History row is
     * clicked.
     */
    private companion object {
        const val HISTORY = "com.belronex.passengerapp.presentation.history.presentation.HistoryActivity"
    }
}
