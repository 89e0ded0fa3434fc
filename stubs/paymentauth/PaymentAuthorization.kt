// Stand-in for the card issuer's check of a payment (its 3-D Secure page), which the app opens when
// the backend answers that a card payment needs it: no page, no bank. A check asked for a payment
// (its client secret) is completed at once, the client secret carried back; one asked for without
// a payment to check is refused (no answer).
package paymentauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

object PaymentAuthorization {
    const val REQUEST_CODE = 606
    const val EXTRA_CLIENT_SECRET = "paymentauth.CLIENT_SECRET"

    /** The check of the payment with this client secret. */
    fun intent(context: Context, clientSecret: String?): Intent =
        Intent(context, PaymentAuthorizationActivity::class.java).putExtra(EXTRA_CLIENT_SECRET, clientSecret)

    /** The check's answer: the payment it completed, or null when refused. */
    fun answer(request: Intent): Intent? =
        request.getStringExtra(EXTRA_CLIENT_SECRET)?.let { Intent().putExtra(EXTRA_CLIENT_SECRET, it) }
}

class PaymentAuthorizationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val answer = PaymentAuthorization.answer(intent)
        setResult(if (answer != null) RESULT_OK else RESULT_CANCELED, answer)
        finish()
    }
}
