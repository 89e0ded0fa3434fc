/*
 * Forces a fresh account fetch and keeps only the user profile from it.
 */
package userfetch

import account.UserAccountRepository
import app.result.DataResult
import user.UserProfile

/** The user's profile, fetched anew from the backend. */
class FetchUserProfileUseCase(private val userAccountRepository: UserAccountRepository) {
    /**
     * Passing true skips any kept copy, and a failure is passed on unchanged.
     */
    suspend fun execute(): DataResult<UserProfile> =
        when (val result = userAccountRepository.fetchUserAccount(true)) {
            is DataResult.Success -> DataResult.Success(result.data.userProfile)
            is DataResult.Failure -> result
        }
}
