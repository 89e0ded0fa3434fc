package cards

import android.app.Activity
import app.error.DomainError
import app.result.DataResult
import cardsetup.CardSetup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import newpayment.NewPaymentMethod
import payment.PaymentMethodDataSource

/**
 * Starts the card's setup on the backend (POST v1/payment/methods) and opens the card processor's
 * confirmation of it from the current screen; the method stays pending until the confirmation
 * comes back and the setup is confirmed (BillingRepository.processRedirect).
 */
class CardNetworkRepository(
    private val dataSource: PaymentMethodDataSource,
    private val currentActivity: () -> Activity?
) : CardRepository {

    override suspend fun addCard(paymentMethod: NewPaymentMethod): DataResult<NewPaymentMethod> =
        when (val result = dataSource.createPaymentMethodSetup()) {
            is DataResult.Success -> {
                val secret = result.data.clientSecret
                val activity = currentActivity()
                if (secret == null || activity == null) DataResult.Failure(DomainError("no card setup to confirm"))
                else {
                    withContext(Dispatchers.Main) {
                        activity.startActivityForResult(CardSetup.intent(activity, secret), CardSetup.REQUEST_CODE)
                    }
                    DataResult.Success(paymentMethod.copy(id = result.data.paymentMethodId, token = secret))
                }
            }
            is DataResult.Failure -> DataResult.Failure(result.error)
        }
}
