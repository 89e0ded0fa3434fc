package location

import app.error.DomainError
import geo.GeoPoint

/**
 * The device position for "locate me": found, not allowed (None), not available yet, or failed.
 */
sealed class LocationResult {
    data class Success(val location: GeoPoint) : LocationResult()
    object None : LocationResult()
    object Unavailable : LocationResult()
    data class Error(val error: DomainError) : LocationResult()
}
