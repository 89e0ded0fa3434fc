package session

import app.account.AccountType
import data.DataRepository
import vj.TravelRulesRepository

/**
 * Answers questions about the stored session.
 */
class SessionRepository(private val dataRepository: DataRepository) : TravelRulesRepository {
    suspend fun isBusinessAccount(): Boolean =
        dataRepository.currentSession()?.accountType == AccountType.BUSINESS

    /** Whether the profile shows account details (business) rather than the communication language. */
    suspend fun isSupported(): Boolean = isBusinessAccount()

    /** Travel rules (a company's travel policy) apply to business accounts. */
    override suspend fun isEnabled(): Boolean = isBusinessAccount()
}
