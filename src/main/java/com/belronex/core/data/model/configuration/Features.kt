package com.belronex.core.data.model.configuration

/**
 * The API's remote feature set (GET /v1/features).
 */
data class Features(
    val isPairAndPayEnabled: Boolean = false,
    val isGooglePayEnabled: Boolean = false,
    val isDeliveryEnabled: Boolean = false,
    val isFlightTrackingEnabled: Boolean = false
)
