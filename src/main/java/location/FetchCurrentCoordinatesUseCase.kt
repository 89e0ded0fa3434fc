/*
 * Declares the suspending contract for fetching current coordinates, optionally prompting about
 * location permission.
 */
package location

interface FetchCurrentCoordinatesUseCase {
    suspend fun fetchCurrentLocationCoordinates(shouldRequestPermission: Boolean): LocationResult
}
