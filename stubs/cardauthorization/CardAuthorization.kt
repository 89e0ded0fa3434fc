// Stand-in for the card issuer's check of a card payment (its 3-D Secure page), which the payment
// authorization opens for a payment the backend holds for the card holder's check: no bank; a
// plain page where the card holder approves or declines, and the answer goes back to the app.
package cardauthorization

import android.content.Context
import android.content.Intent

object CardAuthorization {
    const val REQUEST_CODE = 404
    const val EXTRA_CLIENT_SECRET = "cardauthorization.CLIENT_SECRET"

    /** The check of the payment with this client secret. */
    fun intent(context: Context, clientSecret: String): Intent =
        Intent(context, CardAuthorizationActivity::class.java).putExtra(EXTRA_CLIENT_SECRET, clientSecret)

    /** The page's answer once the card holder approved: the payment it authorized. */
    fun approval(request: Intent): Intent =
        Intent().putExtra(EXTRA_CLIENT_SECRET, request.getStringExtra(EXTRA_CLIENT_SECRET))

    /** The client secret of the payment the answer authorized; null when the check was declined. */
    fun authorizedSecret(answer: Intent?): String? = answer?.getStringExtra(EXTRA_CLIENT_SECRET)
}
