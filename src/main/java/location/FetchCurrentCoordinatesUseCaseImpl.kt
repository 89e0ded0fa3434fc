/*
 * Gets the device's current coordinates as a LocationResult by first asking the
 * PermissionRequester for fine location and reading from the LocationDataSource only when it is
 * granted. A denied permission yields None, optionally after a rationale is shown. The data
 * source's Failed, Found and Unavailable outcomes map to Error, Success, or a follow-up location
 * update request.
 */
package location

import app.error.DomainError

import app.result.ActionResult

import android.Manifest

class FetchCurrentCoordinatesUseCaseImpl(
    private val dataSource: LocationDataSource,
    private val permissions: PermissionRequester
) : FetchCurrentCoordinatesUseCase {
    override suspend fun fetchCurrentLocationCoordinates(shouldRequestPermission: Boolean): LocationResult {
        val permissionResult = permissions.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        return when (permissionResult) {
            is PermissionResult.Granted -> {
                fetchLocationFromDataSource()
            }

            is PermissionResult.Denied -> {
                // The flag only decides whether the rationale is shown; the permission request
                // above runs on every call.
                if (shouldRequestPermission) {
                    permissions.showRationale(
                        666,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                }
                LocationResult.None
            }
        }
    }

    suspend fun fetchLocationFromDataSource(): LocationResult {
        return when (val result = dataSource.fetchLocation()) {
            is LocationFetchResult.Failed -> {
                LocationResult.Error(DomainError(cause = "Something went wrong getting location"))
            }

            is LocationFetchResult.Found -> {
                LocationResult.Success(result.location)
            }

            is LocationFetchResult.Unavailable -> {
                // When no location is available, a location update is requested; a
                // RedirectResultFailure from it maps to Unavailable, and any other result maps to
                // an Error asking to retry.
                when (dataSource.requestLocationUpdate()) {
                    is ActionResult.RedirectResultFailure -> LocationResult.Unavailable
                    else -> LocationResult.Error(DomainError(cause = "Something went wrong, try fetching location again"))
                }
            }
        }
    }
}
