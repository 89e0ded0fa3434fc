package repository

import app.result.ActionResult
import app.result.DataResult
import fleet.Fleet

/**
 * The fleets offered for the booking being put together, kept while its offer screen is open.
 */
interface DriverRepository {
    suspend fun getFleet(): DataResult<Fleet>
    suspend fun saveFleet(fleet: Fleet): ActionResult
    suspend fun clearFleet(): ActionResult

    /** The same fleets, as the fleet lookup by id reads them. */
    suspend fun getFleets(): DataResult<Fleet> = getFleet()
}
