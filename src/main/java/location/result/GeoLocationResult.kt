/*
 * The outcome of asking for one fresh position: the point found, or none available.
 */
package location.result

import geo.GeoPoint

sealed class GeoLocationResult {
    data class Success(val location: GeoPoint) : GeoLocationResult()
    object Unavailable : GeoLocationResult()
}
