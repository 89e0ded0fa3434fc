package about

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The about screen's state and actions, built by the app component, with the backend stand-in
 * hosting the privacy policy.
 */
@RunWith(RobolectricTestRunner::class)
class AboutViewModelTest {

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    private val about = (app.generatedComponent() as AppComponent).aboutViewModel()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheVersionAndOpensThePrivacyPolicy() {
        about.refresh()
        repeat(100) { if (about.versionText.value.isNullOrEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertEquals("Version 2.16.0 (25)", about.versionText.value)

        runBlocking { PrivacyPolicyClickContinuation(about)() }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        val html = OkHttpClient().newCall(Request.Builder().url(page.dataString!!).build()).execute().use { it.body!!.string() }
        assertTrue(html.contains("Privacy policy"))
    }

    @Test
    fun fleetFeedbackGoesToTheFleetAndTheService() {
        runBlocking { FleetFeedbackClickContinuation(about)() }

        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("fleet@example.com", "feedback@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Version 2.16.0 (25)"))
    }

    @Test
    fun faqPageComesFromTheService() {
        var left = false
        val faq = (app.generatedComponent() as AppComponent).faqMenuViewModel { left = true }

        faq.onViewReady()
        assertEquals("FAQ", faq.title.value)
        val html = OkHttpClient().newCall(Request.Builder().url(faq.events.value!!.data!!.url).build()).execute().use { it.body!!.string() }
        assertTrue(html.contains("<h1>FAQ</h1>"))

        faq.onExit()
        assertTrue(left)
    }
}
