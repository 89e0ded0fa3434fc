package app.customfields

import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.DataResult
import customfielddata.CustomFieldSelect
import customfielddata.CustomFieldText
import customfielddata.CustomFields
import drasavio.remote.CustomFieldsRemoteSource
import retrofit2.Response
import retrofit2.http.GET

/** The user's business account: the custom fields a booking must carry and the departments it can be charged to (none for a personal account). */
interface BusinessAccountApi {
    @GET("v1/accounts/me/custom-fields")
    suspend fun getCustomFields(): Response<List<CustomFieldJson>>

    @GET("v1/accounts/me/departments")
    suspend fun getDepartments(): Response<List<String>>
}

/** A custom field as the API gives it: [type] SELECT (one of [items]) or TEXT. */
data class CustomFieldJson(
    val id: String, val type: String?, val label: String?, val hint: String?, val required: Boolean, val items: List<String>?
)

/** The business account's custom fields and departments, from the backend. */
class BusinessAccountNetworkSource(private val api: NetworkClient<BusinessAccountApi>) : CustomFieldsRemoteSource {

    override suspend fun fetchFields(): DataResult<CustomFields> = load(api.call { api.service.getCustomFields() }) { fields ->
        CustomFields(fields.map {
            if (it.type == "SELECT") CustomFieldSelect(it.id, it.label, it.hint, it.required, it.items.orEmpty())
            else CustomFieldText(it.id, it.label, it.hint, it.required)
        })
    }

    suspend fun departments(): DataResult<List<String>> = load(api.call { api.service.getDepartments() }) { it }

    private fun <T, R> load(result: ApiResult<List<T>?>, map: (List<T>) -> R): DataResult<R> = when (result) {
        is ApiResult.Success -> DataResult.Success(map(result.body.orEmpty()))
        is ApiResult.HttpError -> DataResult.Failure(result.errorBody.toDomainError())
        is ApiResult.ExceptionError -> DataResult.Failure(DomainError("network error - unable to load the business account"))
    }
}
