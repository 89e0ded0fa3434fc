package emailupdate

import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.ActionResult
import user.ProfileApi
import user.ProfileUpdate

/** Saves a new e-mail address on the profile; the backend then asks for it to be verified. */
class UpdateEmailUseCase(private val client: NetworkClient<ProfileApi>) {
    suspend fun execute(email: String?): ActionResult {
        if (email.isNullOrBlank()) return ActionResult.Failure(DomainError("No e-mail address"))
        return when (val response = client.call { client.service.updateProfile(ProfileUpdate(email = email.trim())) }) {
            is ApiResult.Success -> ActionResult.Success
            is ApiResult.HttpError -> ActionResult.Failure(response.errorBody.toDomainError())
            else -> ActionResult.Failure(DomainError("network error - unable to save the e-mail"))
        }
    }
}
