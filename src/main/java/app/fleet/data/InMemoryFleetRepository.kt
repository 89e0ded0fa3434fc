/*
 * Keeps at most one Fleet in memory for this instance: saveFleet replaces it, clearFleet drops it,
 * and getFleet fails until one is saved.
 */
package app.fleet.data

import app.error.DomainError
import fleet.Fleet
import app.result.ActionResult
import app.result.DataResult
import repository.DriverRepository

class InMemoryFleetRepository : DriverRepository {
    private var fleet: Fleet? = null

    /**
     * A null fleet, before any save or after clearFleet, yields a Failure carrying a DomainError
     * message.
     */
    override suspend fun getFleet(): DataResult<Fleet> = fleet?.let { DataResult.Success(it) }
        ?: DataResult.Failure(DomainError(message = "No in memory fleets found"))

    override suspend fun saveFleet(fleet: Fleet): ActionResult {
        this.fleet = fleet
        return ActionResult.RedirectResultSuccess
    }

    override suspend fun clearFleet(): ActionResult {
        fleet = null
        return ActionResult.RedirectResultSuccess
    }
}
