/*
 * Checks where the launcher activity sends the user on start-up for each stored state. With
 * nothing stored it opens login, with a saved session it opens onboarding, and with a session plus
 * the onboarding flag it opens booking. Each test seeds the same DataRepository and onboarding
 * store the app reads, then builds the launcher with Robolectric. routedTo then reads the
 * destination class name from the next started intent, or from the log line naming the class.
 */
package com.belronex.passengerapp.presentation.launcher

import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import com.belronex.passengerapp.PassengerAppApplication
import data.DataRepository
import data.Session
import onboarding.EmailOnboardingStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import preferences.AppPreferences

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @Test
    fun freshInstallLandsOnLogin() {
        // setup() drives create, start and resume, so any redirect issued in those callbacks is
        // already recorded when routedTo runs.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()

        assertEquals(LOGIN, routedTo())
    }

    @Test
    fun storedSessionGoesPastLoginToOnboarding() {
        DataRepository(app).saveSession(Session(DomainTokens("access", "refresh", null), AccountType.PERSONAL))

        Robolectric.buildActivity(LauncherActivity::class.java).setup()

        assertEquals(ONBOARDING, routedTo())
    }

    @Test
    fun seenOnboardingGoesOnToBooking() {
        DataRepository(app).saveSession(Session(DomainTokens("access", "refresh", null), AccountType.BUSINESS))
        // Marks onboarding as seen in the same preference store the launcher reads; without it the
        // route stops at onboarding, as the test above shows.
        EmailOnboardingStore(AppPreferences(app)).setHasSeenEmailOnboarding(true)

        Robolectric.buildActivity(LauncherActivity::class.java).setup()

        assertEquals(BOOKING, routedTo())
    }

    /** The started activity, or the flow named as unavailable while its activity is not built. */
    private fun routedTo(): String? =
        shadowOf(app).nextStartedActivity?.component?.className
            ?: ShadowLog.getLogs().firstNotNullOfOrNull { Regex("class name : (\\S+) is unavailable").find(it.msg)?.groupValues?.get(1) }

    /**
     * Full class names are compared as plain strings because routedTo returns a name either from
     * an intent's component or parsed out of a log message.
     */
    private companion object {
        const val LOGIN = "com.belronex.passengerapp.presentation.login.presentation.LoginActivity"
        const val BOOKING = "com.belronex.booking.presentation.BookingActivity"
        const val ONBOARDING = "com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity"
    }
}
