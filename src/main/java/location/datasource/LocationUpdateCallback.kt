/*
 * Finishes a pending location fetch. Either the first location batch or a failing settings check
 * on any availability change removes updates, quits the thread and resumes the caller.
 */
package location.datasource

import android.os.HandlerThread
import app.result.ActionResult
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.runBlocking
import location.result.GeoLocationResult

internal class LocationUpdateCallback(
    private val dataSource: AndroidLocationDataSource,
    private val thread: HandlerThread,
    private val continuation: Continuation<GeoLocationResult>
) : LocationCallback() {
    override fun onLocationAvailability(availability: LocationAvailability) {
        // Blocks the HandlerThread until the settings check completes. A passing check leaves
        // updates running, and the reported availability value itself is never read.
        runBlocking {
            val settingsResult = dataSource.requestLocationSettings(resolve = false)
            if (settingsResult is ActionResult.RedirectResultFailure) {
                dataSource.fusedClient.removeLocationUpdates(this@LocationUpdateCallback)
                thread.quit()
                continuation.resume(dataSource.toResult(null))
            }
        }
    }

    /**
     * lastLocation may be null, in which case the caller is resumed with Unavailable.
     */
    override fun onLocationResult(locationResult: LocationResult) {
        dataSource.fusedClient.removeLocationUpdates(this)
        thread.quit()
        continuation.resume(dataSource.toResult(locationResult.lastLocation))
    }
}
