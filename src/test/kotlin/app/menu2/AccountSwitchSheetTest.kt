package app.menu2

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import backend.BackendServer
import com.belronex.booking.presentation.BookingActivity
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.m7ride.passengerapp.R
import data.DataRepository
import data.Session
import onboarding.EmailOnboardingStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import signin.SignIn
import signin.SignInActivity
import testing.texts
import java.time.Duration

/**
 * The side menu's "Change account" on the booking screen the launcher opens, against the backend
 * stand-in: the account sheet lists the session's account and the other kind; picking the other
 * signs in for it (the sign-in stand-in), and the menu reloads for the new session.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSwitchSheetTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    private var screen: ActivityController<BookingActivity>? = null

    /** The booking screen closes, and what its closing posts runs, before the backend stops. */
    @After
    fun stopBackend() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        backend.stop()
    }

    @Test
    fun switchingToABusinessAccountSignsInForItAndReloadsTheMenu() {
        DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        EmailOnboardingStore(AppPreferences(app)).setHasSeenEmailOnboarding(true)
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        screen = Robolectric.buildActivity(BookingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val booking = screen!!.get()

        compose.onNodeWithContentDescription(app.getString(R.string.menu_button_accessibility)).performClick()
        awaitValue { booking.menuViewModel.menuItemsLiveData.value?.takeIf { it.isNotEmpty() } }
        compose.onNodeWithText(app.getString(R.string.menu_screen_button_change_account)).performClick()

        val sheet = awaitValue { booking.supportFragmentManager.findFragmentByTag(MenuFragment::class.java.name)?.view }
        awaitValue { texts(sheet).takeIf { it.containsAll(listOf(app.getString(R.string.account_switch_personal), app.getString(R.string.account_switch_business))) } }
        sheet.findViewById<TextView>(R.id.account_switch_secondary_text).performClick()

        // (The booking screen may also have asked for the location permission.)
        val signIn = awaitValue { shadowOf(booking).nextStartedActivityForResult?.takeIf { it.intent.component?.className == SignInActivity::class.java.name } }
        assertEquals("BUSINESS", signIn.intent.getStringExtra(SignIn.EXTRA_ACCOUNT_TYPE))
        shadowOf(booking).receiveResult(signIn.intent, Activity.RESULT_OK, SignIn.session(signIn.intent))

        awaitValue { DataRepository(app).currentSession()?.takeIf { it.accountType == AccountType.BUSINESS } }
        // The menu is loaded again, for the business account.
        val business = app.getString(R.string.menu_screen_button_profile_business)
        awaitValue { booking.menuViewModel.toolbarLiveData.value?.takeIf { it.subtitle == business } }
    }

    /** Runs the main looper until [read] gives a value (the view models load off the main thread). */
    private fun <T> awaitValue(read: () -> T?): T {
        val until = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("No value")
    }
}
