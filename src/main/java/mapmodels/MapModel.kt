/*
 * Full map state, empty or null by default. copy() is shallow, so copies share one
 * MapSettingsModel whose fields are mutable.
 */
package mapmodels

import kotlin.Pair
import geo.GeoPoint

data class MapModel(
    var mapSettings: MapSettingsModel = MapSettingsModel(),
    val pickupPinCoordinates: GeoPoint? = null,
    var pickupMarker: MapMarkerModel? = null,
    var destinationMarker: MapMarkerModel? = null,
    val routes: List<Pair<MapMarkerModel, MapMarkerModel>> = emptyList(),
    var driverMarker: DriverMarkerModel? = null,
)
