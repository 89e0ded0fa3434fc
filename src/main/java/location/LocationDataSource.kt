package location

import app.result.ActionResult

/**
 * The device's position: the latest known one, and a request for a fresh one.
 */
interface LocationDataSource {
    suspend fun fetchLocation(): LocationFetchResult
    suspend fun requestLocationUpdate(): ActionResult
}
