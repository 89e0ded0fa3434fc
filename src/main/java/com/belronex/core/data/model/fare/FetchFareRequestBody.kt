package com.belronex.core.data.model.fare

import com.belronex.core.data.model.booking.network.BookingLocation

/**
 * What a fare is asked for: the route and, for a ride paired with its driver, the pairing code.
 */
data class FetchFareRequestBody(
    val pickupLocation: BookingLocation? = null,
    val destinationLocation: BookingLocation? = null,
    val pairingCode: String? = null
)
