/*
 * Describes a single pickup or destination marker. By default it points BOTTOM, is visible and not
 * loading, and has no click handler.
 */
package mapmodels

import geo.GeoPoint

data class MapMarkerModel(
    val description: String,
    val type: MarkerType,
    val direction: MarkerDirection = MarkerDirection.BOTTOM,
    val chip: MapMarkerChip,
    val position: GeoPoint? = null,
    val isVisible: Boolean = true,
    val isLoading: Boolean = false,
    val onClick: (() -> Unit)? = null
)
