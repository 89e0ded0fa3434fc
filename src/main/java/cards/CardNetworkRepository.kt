package cards

import app.result.DataResult
import newpayment.NewPaymentMethod
import payment.PaymentMethodDataSource

/**
 * Starts the card's setup on the backend (POST v1/payment/methods); the method stays pending until
 * the setup is confirmed (BillingRepository.processRedirect).
 */
class CardNetworkRepository(private val dataSource: PaymentMethodDataSource) : CardRepository {

    override suspend fun addCard(paymentMethod: NewPaymentMethod): DataResult<NewPaymentMethod> =
        when (val result = dataSource.createPaymentMethodSetup()) {
            is DataResult.Success -> DataResult.Success(paymentMethod.copy(id = result.data.paymentMethodId, token = result.data.clientSecret))
            is DataResult.Failure -> DataResult.Failure(result.error)
        }
}
