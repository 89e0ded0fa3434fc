package drasavio.remote

import app.result.DataResult
import customfielddata.CustomFields

/** The custom fields the user's business account asks a booking for, from the backend. */
interface CustomFieldsRemoteSource {
    suspend fun fetchFields(): DataResult<CustomFields>
}
