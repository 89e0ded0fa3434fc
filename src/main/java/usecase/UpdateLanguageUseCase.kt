/*
 * Sends the locale as a language tag in a profile update that sets no other field, and maps the
 * API outcome to an action result.
 */
package usecase

import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.ActionResult
import user.ProfileApi
import user.ProfileUpdate
import java.util.Locale

/** Saves the language the user is written to in on the profile. */
class UpdateLanguageUseCase(private val client: NetworkClient<ProfileApi>) {
    /**
     * An HTTP error carries the backend's error body, and any other outcome that is not a success
     * becomes a generic network failure.
     */
    suspend fun execute(locale: Locale): ActionResult =
        when (val response = client.call { client.service.updateProfile(ProfileUpdate(locale = locale.toLanguageTag())) }) {
            is ApiResult.Success -> ActionResult.RedirectResultSuccess
            is ApiResult.HttpError -> ActionResult.RedirectResultFailure(response.errorBody.toDomainError())
            else -> ActionResult.RedirectResultFailure(DomainError("network error - unable to save the language"))
        }
}
