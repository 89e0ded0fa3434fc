/*
 * Optional driver marker data; only bearing can change after creation.
 */
package mapmodels

import geo.GeoPoint

data class DriverMarkerModel(
    val id: String? = null,
    val position: GeoPoint? = null,
    var bearing: Float? = null,
    val etaDistance: Float? = null
)
