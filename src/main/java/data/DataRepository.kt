package data

import android.content.Context
import app.account.AccountType
import app.account.DomainTokens
import app.error.DomainError
import app.result.DataResult
import customer.Customer

/**
 * The session store. Login saves the session after sign-in; the launcher reads it to decide
 * whether anybody is signed in. Kept in its own preferences file, so it survives restarts.
 */
class DataRepository(context: Context) {

    private val preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    fun saveSession(session: Session) {
        preferences.edit()
            .putString(ACCESS_TOKEN, session.tokens.accessToken)
            .putString(REFRESH_TOKEN, session.tokens.refreshToken)
            .putString(ID_TOKEN, session.tokens.idToken)
            .putString(ACCOUNT_TYPE, session.accountType.name)
            .remove(SESSION_EXPIRED)
            .apply()
    }

    fun clearSession() {
        preferences.edit().clear().apply()
    }

    /** The backend refused the session: it is gone, and the login says it expired. */
    fun expireSession() {
        preferences.edit().clear().putBoolean(SESSION_EXPIRED, true).apply()
    }

    /** The stored session, or null when nobody is signed in (no access token). */
    fun currentSession(): Session? {
        val accessToken = preferences.getString(ACCESS_TOKEN, null) ?: return null
        val tokens = DomainTokens(
            accessToken,
            preferences.getString(REFRESH_TOKEN, null),
            preferences.getString(ID_TOKEN, null)
        )
        val type = preferences.getString(ACCOUNT_TYPE, null)?.let { AccountType.valueOf(it) }
        return Session(tokens, type ?: AccountType.PERSONAL)
    }

    /** The user of the stored session, for the login screen; a failure when nobody is signed in, SessionExpired after a refused session. */
    fun currentCustomer(): DataResult<Customer> {
        val session = currentSession()
            ?: return if (preferences.getBoolean(SESSION_EXPIRED, false)) DataResult.Success(Customer.SessionExpired) else DataResult.Failure(DomainError("No session"))
        // A stored session is signed in, business or not: Customer.Business is a business login still to
        // be done with its login params, which a stored session never needs.
        return DataResult.Success(Customer.Verified)
    }

    private companion object {
        const val ACCESS_TOKEN = "ACCESS_TOKEN"
        const val REFRESH_TOKEN = "REFRESH_TOKEN"
        const val ID_TOKEN = "ID_TOKEN"
        const val ACCOUNT_TYPE = "ACCOUNT_TYPE"
        const val SESSION_EXPIRED = "SESSION_EXPIRED"
    }
}
