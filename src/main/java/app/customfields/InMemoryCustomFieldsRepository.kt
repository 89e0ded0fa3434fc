/*
 * Keeps one custom-fields value in memory for as long as this object lives. Saving replaces the
 * value, clearing drops it, and reading fails until something has been saved.
 */
package app.customfields

import app.error.DomainError
import app.fleet.repository.FleetRepository
import app.model.CustomFields
import app.result.ActionResult
import app.result.DataResult

class InMemoryCustomFieldsRepository : FleetRepository {
    private var customFields: CustomFields? = null

    /**
     * When nothing is stored, this returns a failure rather than a success holding null, even
     * though the declared type allows null.
     */
    override suspend fun getFleet(): DataResult<CustomFields?> =
        customFields?.let { DataResult.Success(it) }
            ?: DataResult.Failure(DomainError("No in memory custom fields found"))


    /**
     * Save and clear never fail; they always report success.
     */
    override suspend fun saveFleet(customFields: CustomFields): ActionResult {
        this.customFields = customFields
        return ActionResult.Success
    }

    override suspend fun clearFleet(): ActionResult {
        customFields = null
        return ActionResult.Success
    }
}
