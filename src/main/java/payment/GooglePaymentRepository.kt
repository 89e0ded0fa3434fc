/*
 * Implements PaymentRepository for Google Pay only, checking a configuration flag before asking
 * GooglePayDataSource about readiness. storeTokenizationSpecification does not keep the spec; it
 * builds Stripe's spec from the publishable key and immediately starts the payment sheet.
 */
package payment

import app.result.DataResult
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.repository.ConfigurationRepository
import com.stripe.android.GooglePayConfig

class GooglePaymentRepository (
    private val settings: ConfigurationRepository,
    private val dataSource: GooglePayDataSource,
    private val config: StripeDataSource,
): PaymentRepository {

    /**
     * Never returns Failure and yields at most one method. isReadyToPay runs twice here, once via
     * isPaymentEnabled and once via getPaymentMethod.
     */
    override suspend fun getPaymentMethods(): DataResult<List<DomainPaymentMethod>> {
        val paymentMethods = mutableListOf<DomainPaymentMethod>()
        if(isPaymentEnabled()) {
            val googlePay = dataSource.getPaymentMethod()
            if (googlePay is DataResult.Success) {
                paymentMethods.add(googlePay.value)
            }
        }
        return DataResult.Success(paymentMethods.toList())
    }

    override suspend fun storeTokenizationSpecification() {
        val tokenizationSpec =
            GooglePayConfig(config.settings.getPublishableKey()).tokenizationSpecification
        dataSource.createPaymentDataRequest(tokenizationSpec)
    }

    override suspend fun isPaymentEnabled(): Boolean {
        if(!settings.isGooglePayEnabled()) {
            return false
        }
        return dataSource.isReadyToPay()
    }
}
