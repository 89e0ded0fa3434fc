package geo

import java.io.Serializable

/**
 * A point on the map in degrees.
 */
data class GeoPoint(val latitude: Double, val longitude: Double) : Serializable {
    /** Metres to [other], null when it is unknown. */
    fun distance(other: GeoPoint?): Double? = distanceBetween(other)
}
