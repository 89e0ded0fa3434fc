package session

import app.account.AccountType
import data.DataRepository

/**
 * Answers questions about the stored session.
 */
class SessionRepository(private val dataRepository: DataRepository) {
    suspend fun isBusinessAccount(): Boolean =
        dataRepository.currentSession()?.accountType == AccountType.BUSINESS

    /** Whether the profile shows account details (business) rather than the communication language. */
    suspend fun isSupported(): Boolean = isBusinessAccount()
}
