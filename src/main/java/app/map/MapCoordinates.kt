package app.map

import geo.GeoPoint

/**
 * The pickup and dropoff points a confirmation screen's map shows; either may be missing.
 */
data class MapCoordinates(
    val pickup: GeoPoint?,
    val dropoff: GeoPoint?
)
