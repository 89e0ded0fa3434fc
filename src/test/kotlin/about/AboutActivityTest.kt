/*
 * Drives the about activity under Robolectric against a local backend server, with a personal
 * session saved first. The server's base URL goes into the api.base.url system property. The test
 * waits for the subtitle, checks the row labels, then clicks rows and reads the intents they start
 * from the shadow application. nextStarted and waitFor both poll by idling the main looper.
 */
package about

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.about.presentation.AboutActivity
import data.DataRepository
import data.Session
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The about screen the menu opens, through the real activity: its rows and the app's version, the
 * privacy policy the backend stand-in hosts, and the fleet feedback e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    /**
     * The property is set in the field initialiser, so it is in place before any test method
     * builds the activity.
     */
    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsItsItemsAndOpensThem() {
        DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        // setup() takes the activity through create, start and resume, so the binding's views are
        // laid out when read.
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get().binding
        waitFor { about.subtitle.text.toString() == "Version 2.16.0 (25)" }
        val rows = listOf(about.privacyPolicyItem, about.appFeedbackItem, about.fleetFeedbackItem)
        assertEquals(listOf("Privacy policy", "Give app feedback", "Give fleet feedback"),
            rows.map { ((it.root as ViewGroup).getChildAt(0) as TextView).text.toString() })

        about.privacyPolicyItem.root.performClick()
        val page = nextStarted()
        assertEquals(Intent.ACTION_VIEW, page.action)
        // Fetches the URL the view intent carries, so the check covers the page the server
        // actually serves, not just the URL text.
        val html = OkHttpClient().newCall(Request.Builder().url(page.dataString!!).build()).execute().use { it.body!!.string() }
        assertTrue(html.contains("Privacy policy"))

        about.fleetFeedbackItem.root.performClick()
        val mail = nextStarted()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("fleet@example.com", "feedback@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Version 2.16.0 (25)"))
    }

    private fun nextStarted(): Intent {
        var started: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so the first non-null
        // read is kept in started; a second read would return the next intent or null.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        // After 100 rounds of idling and 50 ms sleeps, at least five seconds, this fails the test
        // by comparing two strings that never match.
        assertEquals("condition met", "condition not met")
    }
}
