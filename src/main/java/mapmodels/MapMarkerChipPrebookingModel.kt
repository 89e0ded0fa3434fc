/*
 * A prebooking chip carrying nothing but its visibility flag.
 */
package mapmodels

data class MapMarkerChipPrebookingModel(override val canShow: Boolean) : MapMarkerChip()
