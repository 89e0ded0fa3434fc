/*
 * Map settings with every option off and no initial coordinates by default. All fields are
 * mutable, so a change is seen by every holder of the instance.
 */
package mapmodels

import geo.GeoPoint

data class MapSettingsModel(
    var currentLocationEnabled: Boolean = false,
    var shouldSetDefaultZoom: Boolean = false,
    var gestureEnabled: Boolean = false,
    var mapMarkersClickable: Boolean = false,
    var isIndoorLevelPickerEnabled: Boolean = false,
    var initialCoordinates: GeoPoint? = null
)
