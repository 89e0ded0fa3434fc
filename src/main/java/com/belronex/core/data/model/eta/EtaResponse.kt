package com.belronex.core.data.model.eta

/**
 * The API's pickup ETA: minutes until a car can be at the pickup, and its distance in metres.
 */
data class EtaResponse(
    val duration: Int? = null,
    val distance: Int? = null
)
