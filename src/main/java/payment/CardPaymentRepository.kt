package payment

import app.result.DataResult
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType

/**
 * The user's saved cards from the backend: the activated payment methods (a card whose setup is
 * not confirmed yet is left out).
 */
class CardPaymentRepository(private val dataSource: PaymentMethodDataSource) : PaymentRepository {

    override suspend fun getPaymentMethods(): DataResult<List<DomainPaymentMethod>> =
        when (val result = dataSource.getPaymentMethods()) {
            is DataResult.Success -> DataResult.Success(result.data.filter { it.status == "ACTIVE" && it.id != null }.map {
                DomainPaymentMethod(it.id!!, DomainPaymentMethodType.entries.firstOrNull { type -> type.name == it.type } ?: DomainPaymentMethodType.UNKNOWN)
            })
            is DataResult.Failure -> result
        }

    /** Cards need no Google Pay tokenization. */
    override suspend fun storeTokenizationSpecification() {}

    override suspend fun isPaymentEnabled(): Boolean = true
}
