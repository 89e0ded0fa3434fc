package tracking

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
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

        runBlocking { SnowplowEventTracker(Tracker.instance()).track(object : TrackingEvent("tapped", "launcher") {}) }

        val database = app.getDatabasePath("snowplowEvents.sqlite")
        var stored = 0L
        for (i in 1..50) {
            if (database.exists()) {
                stored = SQLiteDatabase.openDatabase(database.path, null, SQLiteDatabase.OPEN_READONLY).use { DatabaseUtils.queryNumEntries(it, "events") }
            }
            if (stored > 0) break
            Thread.sleep(100)
        }
        assertEquals(1, stored)
    }
}
