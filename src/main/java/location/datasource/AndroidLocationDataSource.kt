/*
 * Exposes Google Play services location settings checks and a one-shot location fetch as suspend
 * functions. Settings checks wait for SettingsCheckListener, which may start the system resolution
 * dialog. A location fetch runs on its own HandlerThread and suspends until LocationUpdateCallback
 * resumes it. toResult turns a platform Location, or its absence, into a GeoLocationResult.
 */
package location.datasource

import android.annotation.SuppressLint
import android.content.IntentSender
import android.location.Location
import android.os.HandlerThread
import app.error.DomainError
import app.lifecycle.ActivityContextProvider
import app.logging.Logger
import app.result.ActionResult
import app.util.tag
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import location.api.LocationDataSource
import geo.GeoPoint
import location.result.GeoLocationResult

internal class AndroidLocationDataSource(private val host: ActivityContextProvider) :
    LocationDataSource {

    /**
     * LocationUpdateCallback reads this client to remove its updates, so it is not private.
     */
    val fusedClient = LocationServices.getFusedLocationProviderClient(host.application)
    private val settingsClient = LocationServices.getSettingsClient(host.application)

    override suspend fun resolveLocationSettings(): ActionResult =
        requestLocationSettings(resolve = true)

    override suspend fun checkLocationSettings(): ActionResult =
        requestLocationSettings(resolve = false)

    /**
     * Suspends until the callback resumes with the first location or with Unavailable. The caller
     * must already hold location permission, because the lint check is suppressed here.
     */
    @SuppressLint("MissingPermission")
    override suspend fun requestLocationUpdates(): GeoLocationResult = suspendCoroutine { continuation ->
        val locationRequest =
            LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = 250L
                maxWaitTime = 250L // flush immediately
            }

        val thread = HandlerThread(AndroidLocationDataSource::class.java.simpleName)
        val locationCallback = LocationUpdateCallback(this, thread, continuation)
        // Updates are delivered on this dedicated thread's looper. The thread is started before
        // its looper is read, because HandlerThread.getLooper returns null for a thread that has
        // not been started.
        thread.start()

        fusedClient.requestLocationUpdates(locationRequest, locationCallback, thread.looper)
    }

    /**
     * Serves both public settings calls and LocationUpdateCallback on each availability change.
     * The resolve flag decides whether a failing check may open the system dialog.
     */
    suspend fun requestLocationSettings(resolve: Boolean): ActionResult =
        suspendCoroutine { continuation ->
            val locationRequest =
                LocationRequest.create().apply {
                    priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    interval = 250L
                    maxWaitTime = 250L // flush immediately
                }

            val locationSettingsRequest =
                LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
            settingsClient.checkLocationSettings(locationSettingsRequest).addOnCompleteListener(
                SettingsCheckListener(continuation, resolve, this)
            )
        }



    /**
     * Maps a non-null location to a Success holding its latitude and longitude, and maps null to
     * Unavailable, logging in both cases.
     */
    fun toResult(location: Location?): GeoLocationResult = location
        ?.let { GeoPoint(it.latitude, it.longitude) }
        ?.also { Logger.debug(tag(), "Location=$location") }
        ?.let { GeoLocationResult.Success(it) }
        ?: run {
            Logger.debug(tag(), "Location unavailable")
            GeoLocationResult.Unavailable
        }

    class SettingsCheckListener(
        private val continuation: Continuation<ActionResult>,
        private val resolve: Boolean,
        private val dataSource: AndroidLocationDataSource
    ) : OnCompleteListener<LocationSettingsResponse> {
        override fun onComplete(task: Task<LocationSettingsResponse>) {
            if (task.isSuccessful) {
                continuation.resume(ActionResult.RedirectResultSuccess)

            } else {
                // The resolution dialog opens only when there is a current activity and the
                // exception is a ResolvableApiException. A send failure is ignored.
                if (resolve) {
                    try {
                        dataSource.host.currentActivity?.let {
                            (task.exception as? ResolvableApiException)?.startResolutionForResult(it, 777)
                        }
                    } catch (ignored: IntentSender.SendIntentException) { }
                }
                // Failure is reported even when a dialog was started, so the dialog's outcome is
                // not awaited here.
                continuation.resume(
                    ActionResult.RedirectResultFailure(DomainError(task.exception?.message))
                )
            }
        }
    }
}
