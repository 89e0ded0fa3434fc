package app.payment.model

import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType

/**
 * A stored card; only cards can be deleted from the payment method list.
 */
class CardPaymentMethod(
    id: String,
    paymentMethodType: DomainPaymentMethodType,
    val lastFourDigits: String? = null
) : DomainPaymentMethod(id, paymentMethodType)
