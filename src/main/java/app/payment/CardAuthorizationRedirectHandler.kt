package app.payment

import android.app.Activity
import android.content.Intent
import app.error.DomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.paymentauthorization.PaymentPollingError
import app.paymentauthorization.PaymentPollingIgnored
import app.paymentauthorization.PaymentPollingResult
import app.paymentauthorization.PaymentPollingSuccess
import app.result.ActionResult
import cardauthorization.CardAuthorization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Authorizes a card payment the backend holds for the card holder's check: opens the card
 * issuer's check from the current screen and, once it comes back approved, reports the
 * authorization to the backend, which then goes on with the booking. A declined check, or one the
 * backend does not take, is an error.
 */
class CardAuthorizationRedirectHandler(
    private val currentActivity: () -> Activity?,
    private val client: NetworkClient<PaymentAuthorizationApi>
) : PaymentRedirectHandler {

    override suspend fun authorize(paymentMethodId: String?, clientSecret: String?): ActionResult {
        val activity = currentActivity()
        if (clientSecret.isNullOrEmpty() || activity == null) {
            return ActionResult.RedirectResultFailure(DomainError("no payment to authorize"))
        }
        withContext(Dispatchers.Main) {
            activity.startActivityForResult(CardAuthorization.intent(activity, clientSecret), CardAuthorization.REQUEST_CODE)
        }
        return ActionResult.RedirectResultSuccess
    }

    override suspend fun handleRedirect(requestCode: Int, data: Intent?): PaymentPollingResult {
        if (requestCode != CardAuthorization.REQUEST_CODE) return PaymentPollingIgnored
        val clientSecret = CardAuthorization.authorizedSecret(data) ?: return PaymentPollingError
        return when (client.call { client.service.completeAuthorization(clientSecret) }) {
            is ApiResult.Success -> PaymentPollingSuccess
            else -> PaymentPollingError
        }
    }
}
