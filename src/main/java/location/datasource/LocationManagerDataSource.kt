/*
 * Reads positions from the platform location service, trying GPS and then network, and only
 * providers that are enabled. fetchLocation answers from cached fixes only. requestLocationUpdate
 * registers a live request whose listener removes itself on the first fix and keeps no position.
 */
package location.datasource

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import app.error.DomainError
import app.result.ActionResult
import geo.GeoPoint
import location.LocationDataSource
import location.LocationFetchResult

/**
 * Answers from the platform LocationManager: the last known GPS or network position, and a
 * one-shot update request on an enabled provider.
 */
class LocationManagerDataSource(context: Context) : LocationDataSource {

    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Holds no state. Unregistering on the first callback limits each request to a single fix.
     */
    private val listener = object : LocationListener {
        override fun onLocationChanged(location: android.location.Location) {
            manager.removeUpdates(this)
        }
    }

    private fun enabledProviders() =
        PROVIDERS.filter { manager.isProviderEnabled(it) }

    @SuppressLint("MissingPermission")
    override suspend fun fetchLocation(): LocationFetchResult = try {
        // The first enabled provider with a cached fix wins, GPS when it has one and otherwise
        // network. No enabled provider, or no cached fix, gives Unavailable.
        enabledProviders().firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
            ?.let { LocationFetchResult.Found(GeoPoint(it.latitude, it.longitude)) }
            ?: LocationFetchResult.Unavailable
    } catch (e: SecurityException) {
        // Thrown when the location permission is not granted.
        LocationFetchResult.Failed
    }

    @SuppressLint("MissingPermission")
    override suspend fun requestLocationUpdate(): ActionResult {
        // GPS is chosen when enabled; when both providers are off, nothing is requested.
        val provider = enabledProviders().firstOrNull()
            ?: return ActionResult.RedirectResultFailure(DomainError("Location services are off"))
        return try {
            // Drops any request still pending from an earlier call before registering the listener
            // again.
            manager.removeUpdates(listener)
            // A zero minimum time and distance ask for the next fix as it comes. Callbacks run on
            // the main looper, so the calling thread needs no looper.
            manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
            ActionResult.RedirectResultSuccess
        } catch (e: SecurityException) {
            ActionResult.RedirectResultFailure(DomainError(e.message))
        }
    }

    companion object {
        private val PROVIDERS = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
    }
}
