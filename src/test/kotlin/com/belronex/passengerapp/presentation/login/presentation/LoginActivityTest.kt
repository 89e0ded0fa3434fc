package com.belronex.passengerapp.presentation.login.presentation

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.belronex.passengerapp.PassengerAppApplication
import data.DataRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import android.os.Looper
import java.time.Duration
import signin.SignInActivity

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @Test
    fun signingInStoresTheSessionAndMovesOn() {
        // Frames only as the clock advances, so Compose animations cannot spin the looper forever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val personal = awaitValue { login.viewModel.personalButtons.value?.takeIf { it.title.isNotEmpty() } }

        personal.onClick()
        val redirect = awaitValue { shadowOf(login).nextStartedActivityForResult }
        assertEquals(444, redirect.requestCode)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, redirect.intent).setup().get()
        shadowOf(login).receiveResult(redirect.intent, Activity.RESULT_OK, shadowOf(signIn).resultIntent)

        val session = awaitValue { DataRepository(app).currentSession()?.takeIf { login.isFinishing } }
        assertNotNull(session.tokens.accessToken)
        // Latest first: after the sign-in redirect the launcher was started to send the user on.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(LAUNCHER, SignInActivity::class.java.name), started)
    }

    /** Runs the main looper frame by frame until [read] gives a value (the view model works off the main thread). */
    private fun <T> awaitValue(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("No value")
    }

    private companion object {
        const val LAUNCHER = "com.belronex.passengerapp.presentation.launcher.LauncherActivity"
    }
}
