package tracking

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import app.config.AnalyticsModuleFactory
import app.config.ConfigAndTrackerFactory
import com.belronex.passengerapp.PassengerAppApplication
import com.snowplowanalytics.snowplow.tracker.Tracker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SnowplowEventTrackerTest {

    @Test
    fun eventWaitsInTheEventsDatabaseWithoutCollector() {
        val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
        // Snowplow's mobile context reads the network's type name, which Robolectric leaves null.
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)

        // The tracker is a process-wide singleton: build it anew for this test's application.
        Tracker.close()
        val module = AnalyticsModuleFactory()
        val tracker = ConfigAndTrackerFactory.provideTracker(module, app.packageName, module.provideEmitter(app), app)

        runBlocking { SnowplowEventTracker(tracker).track(object : TrackingEvent("tapped", "launcher") {}) }

        val database = app.getDatabasePath("snowplowEvents.sqlite")
        var stored = 0L
        for (i in 1..50) {
            // The tracker creates the database, then its table, on its own thread.
            if (database.exists()) {
                stored = runCatching { SQLiteDatabase.openDatabase(database.path, null, SQLiteDatabase.OPEN_READONLY).use { DatabaseUtils.queryNumEntries(it, "events") } }.getOrDefault(0L)
            }
            if (stored > 0) break
            Thread.sleep(100)
        }
        assertEquals(1, stored)
    }
}
