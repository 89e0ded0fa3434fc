/*
 * Declares suspending get, save and clear operations typed on CustomFields, where getFleet may
 * succeed with null.
 */
package app.fleet.repository

import app.result.ActionResult
import app.result.DataResult
import customfields.CustomFields

interface FleetRepository {
    suspend fun getFleet(): DataResult<CustomFields?>
    suspend fun saveFleet(fleet: CustomFields): ActionResult
    suspend fun clearFleet(): ActionResult
}
