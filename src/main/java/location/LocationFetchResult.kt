package location

import geo.GeoPoint

/**
 * What a location source knows right now.
 */
sealed class LocationFetchResult {
    data class Found(val location: GeoPoint) : LocationFetchResult()
    object Unavailable : LocationFetchResult()
    object Failed : LocationFetchResult()
}
