package mapstate

import mapmodels.MapMarkerModel
import mapmodels.MapSettingsModel

/**
 * What a summary map shows: its settings, the pickup and destination markers, and the origin and
 * waypoint that only widen the camera bounds. Any point may be missing.
 */
data class MapDisplayState(
    @JvmField val settings: MapSettingsModel = MapSettingsModel(),
    @JvmField val origin: MapMarkerModel? = null,
    @JvmField val pickup: MapMarkerModel? = null,
    @JvmField val destination: MapMarkerModel? = null,
    @JvmField val waypoint: MapMarkerModel? = null
)
