package location.api

import app.result.ActionResult
import location.result.GeoLocationResult

/**
 * The fused location provider: the device's location settings (checked, or resolved with the
 * user) and one fresh position.
 */
interface LocationDataSource {
    suspend fun resolveLocationSettings(): ActionResult
    suspend fun checkLocationSettings(): ActionResult
    suspend fun requestLocationUpdates(): GeoLocationResult
}
