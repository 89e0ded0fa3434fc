package fleet

import dataresult.DataResult
import domainmodel.DomainFleet

/**
 * Returns the fleet with the given id, wrapped in a DataResult.
 */
interface FetchFleetByIdUseCase {
    suspend fun fetchFleet(fleetId: String): DataResult<DomainFleet>
}
