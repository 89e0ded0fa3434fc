package app.payment.fetching

import app.result.DataResult
import com.belronex.core.data.model.payment.DomainPaymentMethod

/**
 * The user's payment methods and the one currently selected (null when none is).
 */
data class PaymentMethods(
    val methods: List<DomainPaymentMethod>,
    val selectedMethod: DomainPaymentMethod?
)

/**
 * Fetches the methods the user can pay with, together with the selected one.
 */
interface FetchPaymentMethodsUseCase {
    suspend fun execute(): DataResult<PaymentMethods>
}
