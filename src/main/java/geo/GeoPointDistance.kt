package geo

import android.location.Location

/**
 * Metres between two points, null when the other point is unknown.
 */
fun GeoPoint.distanceBetween(other: GeoPoint?): Double? {
    other ?: return null
    val results = FloatArray(1)
    Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, results)
    return results[0].toDouble()
}
