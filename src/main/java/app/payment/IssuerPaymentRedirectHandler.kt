package app.payment

import android.content.Intent
import app.error.DomainError
import app.lifecycle.ActivityContextProvider
import app.paymentauthorization.PaymentPollingError
import app.paymentauthorization.PaymentPollingIgnored
import app.paymentauthorization.PaymentPollingResult
import app.paymentauthorization.PaymentPollingSuccess
import app.result.ActionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import paymentauth.PaymentAuthorization

/**
 * Sends the user to the card issuer's check of a payment (the payment-authorization service) over
 * the current screen, whose activity hands the answer to its current screen; a completed check is
 * reported to the backend ([reportAuthorized], with the payment's client secret), which then
 * confirms the order.
 */
class IssuerPaymentRedirectHandler(
    private val activityProvider: ActivityContextProvider,
    private val reportAuthorized: suspend (clientSecret: String) -> ActionResult
) : PaymentRedirectHandler {

    override suspend fun authorize(paymentMethodId: String?, clientSecret: String?): ActionResult {
        val activity = activityProvider.currentActivity
            ?: return ActionResult.RedirectResultFailure(DomainError("No screen to check the payment over"))
        withContext(Dispatchers.Main) {
            activity.startActivityForResult(PaymentAuthorization.intent(activity, clientSecret), PaymentAuthorization.REQUEST_CODE)
        }
        return ActionResult.RedirectResultSuccess
    }

    override suspend fun handleRedirect(requestCode: Int, data: Intent?): PaymentPollingResult {
        if (requestCode != PaymentAuthorization.REQUEST_CODE) return PaymentPollingIgnored
        val clientSecret = data?.getStringExtra(PaymentAuthorization.EXTRA_CLIENT_SECRET) ?: return PaymentPollingError
        return when (reportAuthorized(clientSecret)) {
            is ActionResult.Success, is ActionResult.RedirectResultSuccess -> PaymentPollingSuccess
            else -> PaymentPollingError
        }
    }
}
