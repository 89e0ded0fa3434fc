package app.payment.selection

import app.result.ActionResult
import com.belronex.core.data.model.payment.DomainPaymentMethod

/**
 * Makes the given method the one the next booking is paid with.
 */
interface SelectPaymentMethodUseCase {
    suspend fun execute(paymentMethod: DomainPaymentMethod): ActionResult
}
