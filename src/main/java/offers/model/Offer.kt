package offers.model

import java.io.Serializable
import vehicle.model.VehicleType

/**
 * A vehicle offer of a fleet: its id, the name shown to the user, the vehicle type and how many
 * seats it has.
 */
data class Offer(
    val id: String,
    val name: String,
    val vehicleType: VehicleType,
    val seats: Int
) : Serializable
