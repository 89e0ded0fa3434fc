package mapmodels

/**
 * MapMarkerModel falls back to BOTTOM when no direction is given.
 */
enum class MarkerDirection {
    TOP, BOTTOM
}
