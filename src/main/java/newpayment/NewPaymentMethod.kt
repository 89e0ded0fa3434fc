package newpayment

import app.field.FieldValue
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.belronex.core.domain.model.address.DomainAddress

/**
 * A card as entered on the add-card screen; id and token are set once the backend has set it up.
 */
data class NewPaymentMethod(
    val id: String?,
    val token: String?,
    val number: String,
    val expiryMonth: Int?,
    val expiryYear: Int?,
    val cvc: String,
    val type: DomainPaymentMethodType,
    val cardholderName: String,
    val address: DomainAddress
) : FieldValue
