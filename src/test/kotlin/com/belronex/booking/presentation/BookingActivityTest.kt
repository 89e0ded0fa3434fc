/*
 * Starts LauncherActivity under Robolectric with a stored session and the e-mail onboarding marked
 * as seen, then builds BookingActivity from the intent the launcher fired. The test waits for the
 * pickup fragment to resume and opens the side menu through Compose. It then checks that the next
 * activity started is the profile screen, comparing class names. Every wait goes through
 * awaitValue, which advances the main looper's clock in small steps.
 */
package com.belronex.booking.presentation

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import backend.BackendServer
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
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
import java.time.Duration
import preferences.AppPreferences

/**
 * From the app's start: a signed-in user who has seen onboarding lands on the booking screen with
 * the pickup sheet, and the side menu opens the profile.
 */
@RunWith(RobolectricTestRunner::class)
class BookingActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun launcherOpensBookingWithThePickupSheetAndTheMenuOpensTheProfile() {
        DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        EmailOnboardingStore(AppPreferences(app)).setHasSeenEmailOnboarding(true)

        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // Robolectric records started activities instead of launching them, so the launcher's
        // choice is read back as an intent.
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(BookingActivity::class.java.name, started.component?.className)

        val booking = Robolectric.buildActivity(BookingActivity::class.java, started).setup().get()
        // The wait is for a resumed fragment, not just a created one, so the sheet's view is
        // attached when isShown is checked.
        val sheet = awaitValue { (booking.getCurrentNavFragment() as? PickupAddressFragment)?.takeIf { it.isResumed } }
        assertTrue(sheet.requireView().isShown)
        compose.onNodeWithText("Pickup location", useUnmergedTree = true).assertExists()

        // The map's menu button opens the drawer; its profile row starts the profile flow.
        compose.onNodeWithContentDescription("Open menu").performClick()
        // takeIf turns false into null, so the wait lasts until the menu reports open.
        awaitValue { booking.menuViewModel.isMenuOpenLiveData.value?.takeIf { it } }
        // Also waits for the toolbar subtitle before the profile row is clicked.
        awaitValue { booking.menuViewModel.toolbarLiveData.value?.subtitle }
        compose.onNodeWithText("My profile").performClick()
        assertEquals(PROFILE, awaitValue { shadowOf(app).nextStartedActivity?.component?.className })
    }

    /** Runs the main looper until [read] gives a value (the view models load off the main thread). */
    private fun <T> awaitValue(read: () -> T?): T {
        // Runs 300 rounds of 16 ms of looper time plus a 10 ms real sleep, about 4.8 s on the
        // looper clock; if no value arrives the test fails with No value.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("No value")
    }

    private companion object {
        /**
         * Held as a name, because only the started intent's component class name is compared.
         */
        const val PROFILE = "com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity"
    }
}
