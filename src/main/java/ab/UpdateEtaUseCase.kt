package ab

/**
 * Refreshes the pickup ETA shown on the map for the vehicle type of the chosen offer; a null type
 * asks for the ETA of any vehicle.
 */
interface UpdateEtaUseCase {
    suspend operator fun invoke(vehicleTypeId: String?)
}
