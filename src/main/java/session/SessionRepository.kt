package session

import app.account.AccountType
import data.DataRepository

/**
 * Answers questions about the stored session.
 */
class SessionRepository(private val dataRepository: DataRepository) {
    suspend fun isBusinessAccount(): Boolean =
        dataRepository.currentSession()?.accountType == AccountType.BUSINESS
}
