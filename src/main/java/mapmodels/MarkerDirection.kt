package mapmodels

/**
 * MapMarkerModel falls back to BOTTOM when no direction is given.
 */
enum class MarkerDirection {
    TOP, BOTTOM;

    /** The marker's stop icon sits above its row (TOP), so the row is laid out below the icon. */
    fun matches(): Boolean = this == TOP
}
