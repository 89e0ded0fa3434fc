package com.belronex.core.data.model.pairing

/**
 * Body of POST v1/pairing-intents: the ride to pair with.
 */
data class CreatePairingIntentRequestBody(
    val bookingReferenceId: String,
    val fleetId: String
)
