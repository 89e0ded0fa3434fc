package com.belronex.core.data.model.payment

/**
 * A payment method of the user as the API lists it; status is PENDING until activated, then ACTIVE.
 */
open class PaymentMethod(
    val id: String? = null,
    val type: String? = null,
    val status: String? = null
)
