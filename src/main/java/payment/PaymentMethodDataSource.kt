/*
 * Contract for listing, activating, deleting and setting up stored payment methods. Reads return
 * DataResult and actions return ActionResult, and PaymentMethodsApi offers the same operations
 * over HTTP.
 */
package payment

import app.result.ActionResult
import app.result.DataResult
import com.belronex.core.data.model.payment.PaymentMethod
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse

interface PaymentMethodDataSource {
    suspend fun getPaymentMethods(): DataResult<List<PaymentMethod>>
    suspend fun activatePaymentMethod(paymentMethodId: String): ActionResult
    suspend fun deletePaymentMethod(paymentMethodId: String): ActionResult
    suspend fun createPaymentMethodSetup(): DataResult<PaymentMethodSetupResponse>
}
