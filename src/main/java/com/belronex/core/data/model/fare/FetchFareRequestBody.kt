package com.belronex.core.data.model.fare

import com.belronex.core.data.model.booking.network.BookingLocation

/**
 * What a fare is asked for: a route (pickup and destination) with a fleet's offer (and the coupon whose discount it takes), or the ride a
 * pairing code names.
 */
data class FetchFareRequestBody(
    val pickupLocation: BookingLocation? = null,
    val destinationLocation: BookingLocation? = null,
    val fleetId: String? = null,
    val offerId: String? = null,
    val pairingCode: String? = null,
    val couponId: String? = null
)
