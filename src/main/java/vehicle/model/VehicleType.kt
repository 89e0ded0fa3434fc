package vehicle.model

/**
 * The kind of vehicle an offer is served with.
 */
enum class VehicleType {
    STANDARD,
    WHEELCHAIR
}
