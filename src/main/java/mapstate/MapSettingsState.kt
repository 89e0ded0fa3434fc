package mapstate

import mapmodels.MapSettingsModel

/**
 * The map before any booking is shown: only its settings.
 */
data class MapSettingsState(@JvmField val settings: MapSettingsModel = MapSettingsModel())
