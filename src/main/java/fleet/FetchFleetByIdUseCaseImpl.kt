/*
 * Loads every fleet from the driver repository and returns the first one whose id equals the given
 * id. A load that is not a Success returns a Failure with its own DomainError message. If no fleet
 * has that id, a different Failure names the id.
 */
package fleet

import app.result.DataResult
import app.error.DomainError
import domainmodel.DomainFleet
import repository.DriverRepository

class FetchFleetByIdUseCaseImpl(private val currentFleetRepository: DriverRepository) :
    FetchFleetByIdUseCase {

    override suspend fun fetchFleet(fleetId: String): DataResult<DomainFleet> {
        val fleets = currentFleetRepository.getFleets() as? DataResult.Success
            ?: return DataResult.Failure(DomainError("Could not fetch domain fleets from current fleet repository"))

        val fleet = fleets.value
            .domainFleets
            .firstOrNull { it.id == fleetId }
            ?: return DataResult.Failure(DomainError("Could not find fleet with id: $fleetId in current fleet repository"))

        return DataResult.Success(fleet)
    }
}
