package app.payment

import android.content.Intent
import app.paymentauthorization.PaymentPollingResult
import app.result.ActionResult

/**
 * Authorizes a booking's payment with the payment provider, which may redirect the user (3-D
 * Secure), and reads the outcome of that redirect from the activity result.
 */
interface PaymentRedirectHandler {
    suspend fun authorize(paymentMethodId: String?, clientSecret: String?): ActionResult

    suspend fun handleRedirect(requestCode: Int, data: Intent?): PaymentPollingResult
}
