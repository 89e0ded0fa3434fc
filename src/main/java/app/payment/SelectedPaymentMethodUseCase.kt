package app.payment

import app.error.DomainError
import app.payment.fetching.FetchPaymentMethodsUseCase
import app.payment.fetching.PaymentMethods
import app.payment.methods.PaymentMethodsUseCase
import app.payment.model.CardPaymentMethod
import app.result.DataResult
import com.belronex.core.data.model.payment.DomainPaymentMethod
import payment.PaymentRepository
import preferences.AppPreferences

/**
 * The payment method chosen to pay with (the one SelectedPaymentMethodSaver stored), among the
 * user's methods the backend holds: a Failure while none is chosen or once it is gone.
 * [paymentMethods] lists them all for choosing, cards as cards (which can be deleted).
 */
class SelectedPaymentMethodUseCase(
    private val preferences: AppPreferences,
    private val repository: PaymentRepository
) : PaymentMethodsUseCase {

    override suspend fun execute(): DataResult<DomainPaymentMethod> = when (val result = paymentMethods.execute()) {
        is DataResult.Success -> result.data.selectedMethod?.let { DataResult.Success(it) }
            ?: DataResult.Failure(DomainError("No payment method chosen"))
        is DataResult.Failure -> result
    }

    val paymentMethods = FetchPaymentMethodsUseCase {
        when (val result = repository.getPaymentMethods()) {
            is DataResult.Success -> {
                val methods = result.data.map { CardPaymentMethod(it.id, it.paymentMethodType) }
                val chosen = (preferences.getString(SELECTED_PAYMENT_METHOD_ID) as? DataResult.Success)?.data
                DataResult.Success(PaymentMethods(methods, methods.firstOrNull { it.id == chosen }))
            }
            is DataResult.Failure -> result
        }
    }

    companion object {
        /** Where SelectedPaymentMethodSaver keeps the chosen method's id. */
        const val SELECTED_PAYMENT_METHOD_ID = "SELECTED_PAYMENT_METHOD_ID"
    }
}
