/*
 * Opens the system dialer with a number through the current context from the provider. It reports
 * success once the activity is started; otherwise it logs the failure and shows a toast.
 */
package app.navigation3

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.error.DomainError
import app.lifecycle.ActivityContextProvider
import app.logging.Logger as AppLogger
import app.net.isIntentResolvable
import app.navigation.DialNavigator
import app.result.ActionResult
import com.m7ride.passengerapp.R

/**
 * Invokes [Intent.ACTION_DIAL] to dial the provided [phoneNumber].
 * If the action is not resolvable ActionResult.RedirectResultFailure with an DomainError is returned
 *
 * @constructor requires [ActivityContextProvider]
 */
class PhoneDialer(private val contextProvider: ActivityContextProvider) : DialNavigator {
    override fun dial(phoneNumber: String): ActionResult {
        val context = contextProvider.context
        val url = "tel:${phoneNumber}"
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
        // Resolution is checked first, so startActivity is never called when no app can handle
        // dialing.
        return if (context.isIntentResolvable(intent)) {
            // An Application context has no task of its own, so the new-task flag is needed to
            // start the dialer from it.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            ActionResult.RedirectResultSuccess
        } else {
            val errorMessage = "Couldn't resolve the intent action: ${intent.action}"
            AppLogger.error(javaClass.simpleName, errorMessage)
            // On failure the user also sees a short toast, while the logged message travels in the
            // returned error.
            Toast.makeText(
                context,
                R.string.generic_errorToast_callIntent,
                Toast.LENGTH_SHORT
            ).show()
            ActionResult.RedirectResultFailure(DomainError(errorMessage))
        }
    }
}
