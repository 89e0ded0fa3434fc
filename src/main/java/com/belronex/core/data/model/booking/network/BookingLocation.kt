package com.belronex.core.data.model.booking.network

/** A place of a booking as the API takes it. */
data class BookingLocation(
    val latitude: Double,
    val longitude: Double,
    val description: String? = null
)
