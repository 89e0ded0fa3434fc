package com.belronex.core.data.model.payment

/**
 * Answer of POST v1/payment/methods: the new method's id and the secret that confirms its setup.
 */
data class PaymentMethodSetupResponse(
    val paymentMethodId: String? = null,
    val clientSecret: String? = null
)
