package com.belronex.core.data.model.pairing

/**
 * A pairing intent: its id, the ride's reference and its status (CREATED, CODE_SENT, VALIDATED).
 */
data class PairingIntentResponse(
    val pairingIntentId: String? = null,
    val reference: String? = null,
    val status: String? = null
)
