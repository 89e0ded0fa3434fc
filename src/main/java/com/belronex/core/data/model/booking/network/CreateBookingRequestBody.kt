package com.belronex.core.data.model.booking.network

/**
 * The body of a booking request: where the ride starts and ends, how it is paid, the fare the
 * passenger agreed to and, for a ride paired with its driver (Pair & Pay), the pairing code.
 */
data class CreateBookingRequestBody(
    val pickupLocation: BookingLocation? = null,
    val destinationLocation: BookingLocation? = null,
    val payment: BookingPayment? = null,
    val fare: MonetaryAmount? = null,
    val pairingCode: String? = null
)
