package login

import android.content.Intent
import app.account.AccountType

/**
 * Signs a user in through the sign-in redirect: login starts it (request code 444), and
 * loginWithIntent completes it from the redirect's result and stores the session.
 */
interface LoginUseCase {
    suspend fun login(accountType: AccountType, loginParams: String? = null): LoginResult
    suspend fun loginWithIntent(intent: Intent?): LoginResult
}
