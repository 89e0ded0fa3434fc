/*
 * A chip with a nullable ETA value alongside its visibility flag.
 */
package mapmodels

data class MapMarkerChipEtaModel(override val canShow: Boolean, val eta: Int?) : MapMarkerChip()
