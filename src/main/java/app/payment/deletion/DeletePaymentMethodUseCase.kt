/*
 * As a fun interface, a lambda can serve, as ManagePaymentMethodsViewModel's delete-by-id does.
 */
package app.payment.deletion

import app.result.ActionResult
import com.belronex.core.data.model.payment.DomainPaymentMethod

/**
 * Removes a stored payment method.
 */
fun interface DeletePaymentMethodUseCase {
    suspend fun execute(paymentMethod: DomainPaymentMethod): ActionResult
}
