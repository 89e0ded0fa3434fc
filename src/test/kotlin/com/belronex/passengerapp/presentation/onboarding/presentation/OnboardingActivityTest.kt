package com.belronex.passengerapp.presentation.onboarding.presentation

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.onboarding.presentation.email.OnboardingEmailFragment
import data.DataRepository
import data.Session
import jalletor.JalleTorFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import onboarding.EmailOnboardingStore
import onboarding.OnboardingStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import preferences.AppPreferences

/** A signed-in user passes the e-mail step, then the names step, and is sent on to booking. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun emailThenNamesAreCheckedAndSaved() {
        DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()

        val email = awaitValue { current(activity) as? OnboardingEmailFragment }.viewModel
        awaitValue { email.formState.value }.onValueChange("ada@example")
        assertFalse(awaitValue { email.uiState.value }.isEnabled)
        email.formState.value!!.onValueChange("ada@example.com")
        awaitValue { email.uiState.value?.takeIf { it.isEnabled } }.onClick()

        val names = awaitValue { current(activity) as? JalleTorFragment }.viewModel
        assertEquals(OnboardingStatus.Seen, EmailOnboardingStore(AppPreferences(app)).hasSeenEmailOnboarding())
        awaitValue { names.firstNameState.value }.onValueChange("Ada")
        awaitValue { names.lastNameState.value }.onValueChange(" ")
        assertFalse(awaitValue { names.screenState.value }.isEnabled)
        names.lastNameState.value!!.onValueChange("Lovelace")
        awaitValue { names.screenState.value?.takeIf { it.isEnabled } }.onClick()

        awaitValue { activity.takeIf { it.isFinishing } }
        // Booking is asked for (logged as unavailable while its activity is not in the build).
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("$BOOKING is unavailable") } ||
            shadowOf(app).nextStartedActivity?.component?.className == BOOKING)
        val profile = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl + "v1/profile/me").header("Authorization", "Bearer token-ada").build()
        ).execute().body!!.string()
        assertTrue(profile, profile.contains("\"email\":\"ada@example.com\"") && profile.contains("\"lastName\":\"Lovelace\""))
    }

    private fun current(activity: OnboardingActivity): Fragment? =
        activity.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.lastOrNull()

    /** Runs the main looper until [read] gives a value (the view models save off the main thread). */
    private fun <T> awaitValue(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("No value")
    }

    private companion object {
        const val BOOKING = "com.belronex.booking.presentation.BookingActivity"
    }
}
