// Stand-in for the card processor's confirmation of a card setup (its 3-D Secure page), which the
// add-card screen opens once the backend has set the card up: no page, no bank; the request is
// answered at once as confirmed, carrying the setup's client secret back.
package cardsetup

import android.content.Context
import android.content.Intent

object CardSetup {
    const val REQUEST_CODE = 303
    const val EXTRA_CLIENT_SECRET = "cardsetup.CLIENT_SECRET"

    /** The confirmation page for the setup with this client secret. */
    fun intent(context: Context, clientSecret: String): Intent =
        Intent(context, CardSetupActivity::class.java).putExtra(EXTRA_CLIENT_SECRET, clientSecret)

    /** The page's answer: the setup it confirmed. */
    fun confirmation(request: Intent): Intent =
        Intent().putExtra(EXTRA_CLIENT_SECRET, request.getStringExtra(EXTRA_CLIENT_SECRET))
}
