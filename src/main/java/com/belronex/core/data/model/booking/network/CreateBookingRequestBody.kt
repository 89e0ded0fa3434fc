package com.belronex.core.data.model.booking.network

/**
 * A booking as the API creates it: where from and to, when (none for now), the fleet and offer it
 * goes to, how it is paid, the fare it was quoted and the note to the driver; or the ride a pairing code names.
 */
data class CreateBookingRequestBody(
    val pickupLocation: BookingLocation? = null,
    val destinationLocation: BookingLocation? = null,
    val pickupTime: String? = null,
    val fleetId: String? = null,
    val offerId: String? = null,
    val payment: BookingPayment? = null,
    val fare: MonetaryAmount? = null,
    val pairingCode: String? = null,
    val notes: String? = null,
    val couponId: String? = null,
    val customFields: Map<String, String?>? = null,
    val department: String? = null,
    val flightNumber: String? = null
)

/** How a booking is paid: the payment type (CARD, CASH, GOOGLE_PAY) and the card's method id. */
data class BookingPayment(val type: String, val paymentMethodId: String? = null)

/** An amount of money in a currency (ISO code). */
data class MonetaryAmount(val amount: Double?, val currency: String? = null)
