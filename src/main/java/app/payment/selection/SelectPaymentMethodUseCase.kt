package app.payment.selection

import app.result.ActionResult
import com.belronex.core.data.model.payment.DomainPaymentMethod

/**
 * Makes a payment method the one to pay with.
 */
fun interface SelectPaymentMethodUseCase {
    suspend fun execute(paymentMethod: DomainPaymentMethod): ActionResult
}
