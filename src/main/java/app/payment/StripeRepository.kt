package app.payment

import app.result.DataResult
import com.belronex.core.data.model.payment.DomainPaymentMethod

/**
 * Payment methods made with the payment provider.
 */
interface StripeRepository {
    /** The payment method made from the payment data Google Pay returned, as JSON. */
    suspend fun getPaymentMethod(googlePayPaymentData: String): DataResult<DomainPaymentMethod>
}
