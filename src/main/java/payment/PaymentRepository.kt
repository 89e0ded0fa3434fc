/*
 * Contract implemented by GooglePaymentRepository: list methods, start a payment request, check
 * enablement.
 */
package payment

import app.result.DataResult
import com.belronex.core.data.model.payment.DomainPaymentMethod

interface PaymentRepository {
    suspend fun getPaymentMethods(): DataResult<List<DomainPaymentMethod>>
    suspend fun storeTokenizationSpecification()
    suspend fun isPaymentEnabled(): Boolean
}
