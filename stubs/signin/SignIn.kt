// Stand-in for the hosted sign-in service that the login redirect opens (request code 444): no
// page, no password; the request is answered at once with a new session for a user.
package signin

import android.content.Context
import android.content.Intent
import java.util.UUID

object SignIn {
    const val EXTRA_ACCOUNT_TYPE = "signin.ACCOUNT_TYPE"
    const val EXTRA_LOGIN_PARAMS = "signin.LOGIN_PARAMS"
    const val EXTRA_USER_ID = "signin.USER_ID"
    const val EXTRA_ACCESS_TOKEN = "signin.ACCESS_TOKEN"
    const val EXTRA_REFRESH_TOKEN = "signin.REFRESH_TOKEN"
    const val EXTRA_ID_TOKEN = "signin.ID_TOKEN"

    /** The redirect to the sign-in page for an account type ("PERSONAL" or "BUSINESS"). */
    fun intent(context: Context, accountType: String, loginParams: String?): Intent =
        Intent(context, SignInActivity::class.java)
            .putExtra(EXTRA_ACCOUNT_TYPE, accountType)
            .putExtra(EXTRA_LOGIN_PARAMS, loginParams)

    /** The redirect's answer: the account type asked for, a user id and that user's tokens. */
    fun session(request: Intent): Intent {
        val userId = UUID.randomUUID().toString()
        return Intent()
            .putExtra(EXTRA_ACCOUNT_TYPE, request.getStringExtra(EXTRA_ACCOUNT_TYPE))
            .putExtra(EXTRA_USER_ID, userId)
            .putExtra(EXTRA_ACCESS_TOKEN, "access-$userId")
            .putExtra(EXTRA_REFRESH_TOKEN, "refresh-$userId")
            .putExtra(EXTRA_ID_TOKEN, "id-$userId")
    }
}
