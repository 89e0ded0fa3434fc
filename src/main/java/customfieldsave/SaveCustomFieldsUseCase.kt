package customfieldsave

import app.result.ActionResult
import customfielddata.CustomFields

/**
 * Sends the entered custom fields for the booking being placed.
 */
fun interface SaveCustomFieldsUseCase {
    suspend operator fun invoke(customFields: CustomFields): ActionResult
}
