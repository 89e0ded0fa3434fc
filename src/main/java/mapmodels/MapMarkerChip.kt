/*
 * Sealed base for marker chips; every subtype must supply canShow.
 */
package mapmodels

sealed class MapMarkerChip {
    abstract val canShow: Boolean
}
