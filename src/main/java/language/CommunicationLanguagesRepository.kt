/*
 * Fetches the language tags from the profile API and turns them into locales, mapping HTTP errors
 * to domain errors.
 */
package language

import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.DataResult
import user.ProfileApi
import java.util.Locale
import languages.SupportedLanguagesSource

/**
 * The languages the backend can write to the user in.
 */
class CommunicationLanguagesRepository(private val client: NetworkClient<ProfileApi>) : SupportedLanguagesSource {
    override suspend fun load() = fetchCommunicationLanguages()

    /**
     * A missing body gives an empty list, and each tag goes through Locale.forLanguageTag, so
     * "de-AT" becomes German (Austria). Any result that is neither success nor an HTTP error
     * becomes a generic network failure.
     */
    suspend fun fetchCommunicationLanguages(): DataResult<List<Locale>> =
        when (val response = client.call { client.service.fetchCommunicationLanguages() }) {
            is ApiResult.Success -> DataResult.Success(response.body.orEmpty().map { Locale.forLanguageTag(it) })
            is ApiResult.HttpError -> DataResult.Failure(response.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to fetch languages"))
        }
}
