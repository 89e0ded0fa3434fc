/*
 * Distinguishes the two marker roles, pickup and destination, for MapMarkerModel.
 */
package mapmodels

enum class MarkerType {
    PICKUP,
    DESTINATION
}
