package app.payment.methods

import app.result.DataResult
import com.belronex.core.data.model.payment.DomainPaymentMethod

/**
 * The payment method chosen for the booking being put together.
 */
interface PaymentMethodsUseCase {
    suspend fun execute(): DataResult<DomainPaymentMethod>
}
