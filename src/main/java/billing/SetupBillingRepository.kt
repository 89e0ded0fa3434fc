package billing

import android.content.Intent
import app.error.DomainError
import app.result.ActionResult
import cardsetup.CardSetup
import payment.PaymentMethodDataSource

/**
 * Confirms a card setup by activating its payment method on the backend, once the card processor's
 * confirmation of that setup has come back. The token is the setup's client secret,
 * "<paymentMethodId>_secret_<secret>".
 */
class SetupBillingRepository(private val dataSource: PaymentMethodDataSource) : BillingRepository {

    override suspend fun processRedirect(token: String?, requestCode: Int, data: Intent?): ActionResult {
        val paymentMethodId = token?.substringBefore("_secret_", "")
        if (paymentMethodId.isNullOrEmpty()) return ActionResult.Failure(DomainError("no card setup to confirm"))
        if (data?.getStringExtra(CardSetup.EXTRA_CLIENT_SECRET) != token) return ActionResult.Failure(DomainError("card setup not confirmed"))
        return dataSource.activatePaymentMethod(paymentMethodId)
    }
}
