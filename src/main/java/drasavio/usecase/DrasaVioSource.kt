/*
 * Contract for loading custom fields, reporting success or failure through DataResult.
 */
package drasavio.usecase

import app.result.DataResult
import customfielddata.CustomFields

internal interface DrasaVioSource {

    suspend fun fetchFields(): DataResult<CustomFields>
}
