// Stand-in for the sign-in page: answers the redirect with a session (see SignIn) and closes.
package signin

import android.app.Activity
import android.os.Bundle

class SignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, SignIn.session(intent))
        finish()
    }
}
