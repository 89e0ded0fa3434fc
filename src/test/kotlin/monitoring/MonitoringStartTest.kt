/*
 * Checks that monitoring, which starts with the application, stores a view event for the screen
 * LauncherActivity routes to and then uploads it to an intake served by a BackendServer. The
 * server is started once for the class, and its URL is set in the "monitoring.intake.url" system
 * property in @BeforeClass, before the application reads it. The test builds the launcher and then
 * the activity it started, and waitUpTo polls first the stored event file and then the events the
 * server received.
 */
package monitoring

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MonitoringStartTest {

    @Test
    fun routedScreenIsStoredAsViewEventAndUploaded() {
        val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
        // The launcher only starts the next screen, which is built by hand below.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()

        // Monitoring starts with the application; the screen the launcher routes to (login) is a view.
        val next = shadowOf(app).nextStartedActivity
        // The class is known only by name from the started intent, hence the unchecked cast.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()

        // The last view event is kept as a file under the app's files directory.
        val lastView = File(app.filesDir, "dd-rum-v1/last_view_event")
        waitUpTo(5) { lastView.exists() && "LoginActivity" in lastView.readText() }
        // The batch rests until the writer is done with it (5 s), then goes up on the next upload run.
        waitUpTo(20) { backend.monitoringEvents("dd-rum-v1").any { "LoginActivity" in it } }
    }

    /**
     * Polls against the wall clock, idling the main looper and sleeping 100 ms between checks.
     */
    private fun waitUpTo(seconds: Int, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(100)
        }
        // Checks once more after the deadline, so a condition met right at the end still passes.
        assertTrue("timed out", condition())
    }

    companion object {
        private lateinit var backend: BackendServer

        /** Before the application reads the intake setting. */
        @BeforeClass
        @JvmStatic
        fun startIntake() {
            // Started once for the whole class and held in the companion, because the URL must be
            // set before any test builds the application.
            backend = BackendServer().start()
            System.setProperty("monitoring.intake.url", backend.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopIntake() {
            // Clears the property so test classes run later do not inherit this intake address.
            System.clearProperty("monitoring.intake.url")
            backend.stop()
        }
    }
}
