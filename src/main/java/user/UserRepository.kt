/*
 * Wraps the profile endpoint and keeps the last mapped profile in memory. Only a successful fetch
 * with a body replaces the kept copy, and failures leave it as it was. The response is split into
 * an account model and a customer.
 */
package user

import account.AccountModel
import account.ProfileCustomer
import account.ProfileModel
import accounts.AccountType
import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.DataResult

/**
 * Fetches the profile from the backend and keeps the last one; forceRefresh skips the kept copy.
 */
class UserRepository(private val client: NetworkClient<ProfileApi>) {

    /**
     * Volatile, so a profile stored on one thread is seen by reads on other threads.
     */
    @Volatile
    private var profile: ProfileModel? = null

    suspend fun fetchProfile(forceRefresh: Boolean): DataResult<ProfileModel> {
        // The kept profile is returned only when forceRefresh is false.
        profile?.takeIf { !forceRefresh }?.let { return DataResult.Success(it) }
        // A success without a body counts as a failure and is not kept.
        return when (val response = client.call { client.service.fetchProfile() }) {
            is ApiResult.Success -> response.body?.let { body ->
                DataResult.Success(body.toModel().also { profile = it })
            } ?: DataResult.Failure(DomainError("empty profile"))
            is ApiResult.HttpError -> DataResult.Failure(response.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to fetch profile"))
        }
    }

    /**
     * accountType must be the name of an AccountType constant, because valueOf throws otherwise;
     * null means PERSONAL. The email is also used as the account subtitle.
     */
    private fun ProfileResponse.toModel() = ProfileModel(
        account = AccountModel(
            id = id,
            type = accountType?.let { AccountType.valueOf(it) } ?: AccountType.PERSONAL,
            title = accountTitle,
            subtitle = email
        ),
        customer = ProfileCustomer(firstName.orEmpty(), lastName.orEmpty(), email)
    )
}
