package com.belronex.core.data.model.pairing

/**
 * Body of POST v1/pairing-intents/{id}/validate: the code the passenger received.
 */
data class ValidatePairingIntentRequestBody(
    val code: String
)
