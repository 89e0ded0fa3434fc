package tracking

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

        // The events database of the tracker's own store (the Snowplow tracker is a process-wide
        // singleton, so it may belong to an application an earlier test created).
        val store = Tracker.instance().emitter.eventStore as events2.SqlEventStore
        val before = store.size

        runBlocking { SnowplowEventTracker(Tracker.instance()).track(object : TrackingEvent("tapped", "launcher") {}) }

        var stored = 0L
        for (i in 1..50) {
            if (store.isDatabaseOpen) stored = store.size
            if (stored > before) break
            Thread.sleep(100)
        }
        assertEquals(before + 1, stored)
    }
}
