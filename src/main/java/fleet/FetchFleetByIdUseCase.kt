/*
 * Declares a suspending lookup of one fleet by its string id.
 */
package fleet

import app.result.DataResult
import domainmodel.DomainFleet

interface FetchFleetByIdUseCase {
    suspend fun fetchFleet(fleetId: String): DataResult<DomainFleet>
}
