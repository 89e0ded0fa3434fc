package app.payment.fetching

import app.result.DataResult
import com.belronex.core.data.model.payment.DomainPaymentMethod

/**
 * The user's payment methods and the one selected for paying, if any.
 */
fun interface FetchPaymentMethodsUseCase {
    suspend fun execute(): DataResult<PaymentMethods>
}

data class PaymentMethods(
    val methods: List<DomainPaymentMethod>,
    val selectedMethod: DomainPaymentMethod?
)
