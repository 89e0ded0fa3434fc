package vj

/**
 * Travel rules restrict business bookings; isEnabled tells whether they apply to this account.
 */
interface TravelRulesRepository {
    suspend fun isEnabled(): Boolean
}
