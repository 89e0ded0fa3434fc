/*
 * Asks the backend for the profile and reports whether its e-mail is marked verified.
 */
package email

import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.DataResult
import user.ProfileApi

/**
 * Whether the user's e-mail address has been verified, as the backend knows it.
 */
class EmailValidator(private val client: NetworkClient<ProfileApi>) {
    /**
     * A success with no body or no flag gives false, not a failure; other non-HTTP-error results
     * become a generic network error.
     */
    suspend fun validate(): DataResult<Boolean> =
        when (val response = client.call { client.service.fetchProfile() }) {
            is ApiResult.Success -> DataResult.Success(response.body?.emailVerified == true)
            is ApiResult.HttpError -> DataResult.Failure(response.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to check the e-mail"))
        }
}
