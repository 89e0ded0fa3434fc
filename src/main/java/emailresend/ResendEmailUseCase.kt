/*
 * Asks the backend to send the verification e-mail again and turns its response into an
 * ActionResult.
 */
package emailresend

import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.ActionResult
import user.ProfileApi

/** Asks the backend to send the verification e-mail again. */
class ResendEmailUseCase(private val client: NetworkClient<ProfileApi>) {
    /**
     * Only an HTTP error carries the backend's error body; any other non-success result becomes a
     * generic network failure.
     */
    suspend fun execute(): ActionResult =
        when (val response = client.call { client.service.resendVerificationEmail() }) {
            is ApiResult.Success -> ActionResult.Success
            is ApiResult.HttpError -> ActionResult.Failure(response.errorBody.toDomainError())
            else -> ActionResult.Failure(DomainError("network error - unable to send the e-mail"))
        }
}
