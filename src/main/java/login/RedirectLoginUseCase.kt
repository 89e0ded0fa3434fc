/*
 * login only launches the sign-in activity and reports Success at once. The actual outcome arrives
 * later, when the redirect's result Intent is passed to loginWithIntent, which reads the tokens
 * from its extras and saves a Session.
 */
package login

import android.app.Activity
import android.content.Intent
import app.account.AccountType
import app.account.DomainTokens
import app.error.DomainError
import data.DataRepository
import data.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import signin.SignIn

/**
 * Opens the sign-in page from the current activity and, when its redirect comes back with a
 * session, stores that session.
 */
class RedirectLoginUseCase(
    private val currentActivity: () -> Activity?,
    private val dataRepository: DataRepository
) : LoginUseCase {

    override suspend fun login(accountType: AccountType, loginParams: String?): LoginResult {
        val activity = currentActivity() ?: return LoginResult.Failure(DomainError("No screen to sign in from"))
        // startActivityForResult must run on the main thread, so the launch switches there
        // whatever the caller's dispatcher is.
        withContext(Dispatchers.Main) {
            activity.startActivityForResult(SignIn.intent(activity, accountType.name, loginParams), LOGIN_REQUEST_CODE)
        }
        // Success here means the page was opened, not that the user is signed in.
        return LoginResult.Success
    }

    override suspend fun loginWithIntent(intent: Intent?): LoginResult {
        // No intent, or no access token, counts as a cancelled sign-in, and nothing is stored.
        val accessToken = intent?.getStringExtra(SignIn.EXTRA_ACCESS_TOKEN) ?: return LoginResult.Cancelled
        // A missing account type falls back to PERSONAL; a present one must match an enum name
        // exactly for valueOf.
        val accountType = intent.getStringExtra(SignIn.EXTRA_ACCOUNT_TYPE)?.let { AccountType.valueOf(it) }
            ?: AccountType.PERSONAL
        // The refresh and ID tokens may be null.
        val tokens = DomainTokens(
            accessToken,
            intent.getStringExtra(SignIn.EXTRA_REFRESH_TOKEN),
            intent.getStringExtra(SignIn.EXTRA_ID_TOKEN)
        )
        dataRepository.saveSession(Session(tokens, accountType))
        return LoginResult.Success
    }

    companion object {
        const val LOGIN_REQUEST_CODE = 444
    }
}
