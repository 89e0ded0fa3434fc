/*
 * Serves both SaveEmailUseCase and NextStepHandler with one profile endpoint. Each execute sends a
 * ProfileUpdate that carries only the fields it changes, trimmed, and maps the ApiResult through
 * result.
 */
package profile

import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.ActionResult
import app.usecase.SaveEmailUseCase
import nextstep.NextStepHandler
import user.ProfileApi
import user.ProfileUpdate
import user.UserProfile

/**
 * Saves the onboarding email and the registration names to the user's profile on the backend.
 */
class ProfileNetworkDataSource(
    private val service: NetworkClient<ProfileApi>
) : SaveEmailUseCase, NextStepHandler {

    override suspend fun execute(email: String): ActionResult =
        result(service.call { service.api.updateProfile(ProfileUpdate(email = email.trim())) }, "save email")

    /**
     * Only the trimmed first and last names are sent, so " Ana " is saved as "Ana".
     */
    override suspend fun execute(editedUser: UserProfile, rawUserInput: String?): ActionResult =
        result(
            service.call { service.api.updateProfile(ProfileUpdate(firstName = editedUser.firstName.trim(), lastName = editedUser.lastName.trim())) },
            "save names"
        )

    /**
     * Outcomes use the Redirect variants of ActionResult. An HttpError keeps the server's error
     * body, and other failures name the action, for example "network error - unable to save
     * names".
     */
    private fun result(response: ApiResult<*>, what: String): ActionResult = when (response) {
        is ApiResult.Success -> ActionResult.RedirectResultSuccess
        is ApiResult.HttpError -> ActionResult.RedirectResultFailure(response.errorBody.toDomainError())
        else -> ActionResult.RedirectResultFailure(DomainError("network error - unable to $what"))
    }
}
