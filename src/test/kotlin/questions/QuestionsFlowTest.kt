/*
 * Drives the questions flow end to end under Robolectric: a signed-in session is stored, the
 * activity is started, and the test checks the toolbar title, the URL its web view last loaded,
 * the served page's content and that back finishes the activity. The backend's base URL goes into
 * a system property while the test instance is built, before the activity starts, and the loaded
 * URL is expected under that base.
 */
package questions

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity
import com.m7ride.passengerapp.R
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
 * The FAQ the menu opens, through the real activity: its web screen loads the questions page the
 * backend stand-in serves, and its back arrow closes the flow.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionsFlowTest {

    /**
     * Built with the test instance, so api.base.url is set before any activity is started; stopped
     * after each test.
     */
    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheQuestionsPage() {
        DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        val faq = Robolectric.buildActivity(QuestionsFlowActivity::class.java).setup().get()
        // Runs work the activity posted to the main looper, so the screen is in place before its
        // views are looked up.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("FAQ", faq.findViewById<Toolbar>(R.id.fragment_web_toolbar).title)
        val url = shadowOf(webView(faq.findViewById(R.id.fragment_container))).lastLoadedUrl
        assertEquals(backend.baseUrl + "faq", url)
        // Robolectric's WebView only records the URL and renders nothing, so the page is fetched
        // directly to check its text.
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(html.contains("How do I book?"))

        faq.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(faq.isFinishing)
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null when there is none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
}
