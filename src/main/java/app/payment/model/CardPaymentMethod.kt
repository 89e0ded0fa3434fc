package app.payment.model

import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType

/**
 * A stored card; unlike Google Pay or cash it can be deleted.
 */
class CardPaymentMethod(id: String, paymentMethodType: DomainPaymentMethodType) : DomainPaymentMethod(id, paymentMethodType)
