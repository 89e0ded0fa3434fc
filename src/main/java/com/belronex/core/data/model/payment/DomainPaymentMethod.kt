package com.belronex.core.data.model.payment

/**
 * A payment method the user can pay with.
 */
open class DomainPaymentMethod(
    val id: String,
    val paymentMethodType: DomainPaymentMethodType
)
