package app.payment

import android.content.Intent
import app.error.DomainError
import app.lifecycle.ActivityContextProvider
import app.paymentauthorization.PaymentPollingError
import app.paymentauthorization.PaymentPollingIgnored
import app.paymentauthorization.PaymentPollingResult
import app.paymentauthorization.PaymentPollingSuccess
import app.result.ActionResult
import cardauthorization.CardAuthorization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
        if (clientSecret.isNullOrEmpty() || activity == null) {
            return ActionResult.RedirectResultFailure(DomainError("No payment to check, or no screen to check it over"))
        }
        withContext(Dispatchers.Main) {
            activity.startActivityForResult(CardAuthorization.intent(activity, clientSecret), CardAuthorization.REQUEST_CODE)
        }
        return ActionResult.RedirectResultSuccess
    }

    override suspend fun handleRedirect(requestCode: Int, data: Intent?): PaymentPollingResult {
        if (requestCode != CardAuthorization.REQUEST_CODE) return PaymentPollingIgnored
        val clientSecret = CardAuthorization.authorizedSecret(data) ?: return PaymentPollingError
        return when (reportAuthorized(clientSecret)) {
            is ActionResult.Success, is ActionResult.RedirectResultSuccess -> PaymentPollingSuccess
            else -> PaymentPollingError
        }
    }
}
