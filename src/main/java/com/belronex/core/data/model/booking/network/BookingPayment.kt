package com.belronex.core.data.model.booking.network

/**
 * How a booking is paid: the payment method's id and its type (a card brand, CASH, ...).
 */
data class BookingPayment(
    val paymentMethodId: String,
    val type: String
)
