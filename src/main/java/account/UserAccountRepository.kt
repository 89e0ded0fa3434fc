/*
 * Fetches the signed-in user's profile through the network client and turns the response into
 * UserAccountData. It keeps the last successful result in memory so later calls can skip the
 * network. load forces a fresh fetch and reads only the language from it.
 */
package account

import accounts.AccountType
import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.DataResult
import user.ProfileApi
import user.UserProfile
import useraccount.BusinessAccount
import useraccount.UserAccountData
import java.util.Locale
import userlanguage.UserLanguageSource

/**
 * The user's account from the backend, kept after the first fetch; forceRefresh fetches anew.
 */
class UserAccountRepository(private val client: NetworkClient<ProfileApi>) : UserLanguageSource {

    /** The user's language, fetched anew; a failure when the profile has none. */
    override suspend fun load(): DataResult<Locale> = when (val result = fetchUserAccount(true)) {
        is DataResult.Success -> result.data.userProfile.locale?.let { DataResult.Success(it) }
            ?: DataResult.Failure(DomainError("No language chosen"))
        is DataResult.Failure -> result
    }


    @Volatile
    private var account: UserAccountData? = null

    suspend fun fetchUserAccount(forceRefresh: Boolean): DataResult<UserAccountData> {
        // Returns the kept account unless forceRefresh is true or nothing has been kept yet.
        account?.takeIf { !forceRefresh }?.let { return DataResult.Success(it) }
        // HTTP errors carry the server's error body mapped to a DomainError; every other
        // non-success result becomes the generic network failure.
        return when (val response = client.call { client.service.fetchProfile() }) {
            is ApiResult.Success -> response.body?.let { body ->
                val data = UserAccountData(
                    UserProfile(body.id, body.firstName.orEmpty(), body.lastName.orEmpty(), body.email.orEmpty()).apply {
                        phone = body.phone
                        // A missing tag leaves locale null, which load reports as a failure; a
                        // present one is parsed by Locale.forLanguageTag, so "de-CH" gives German
                        // (Switzerland).
                        locale = body.locale?.let { Locale.forLanguageTag(it) }
                    },
                    BusinessAccount(
                        body.accountType?.let { AccountType.valueOf(it) } ?: AccountType.PERSONAL,
                        body.country, body.defaultPaymentMethod, body.subscription
                    )
                )
                // Only this path updates the kept account; it is returned and stored in the same
                // step.
                DataResult.Success(data.also { account = it })
            } ?: DataResult.Failure(DomainError("empty profile"))
            is ApiResult.HttpError -> DataResult.Failure(response.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to fetch user account"))
        }
    }
}
