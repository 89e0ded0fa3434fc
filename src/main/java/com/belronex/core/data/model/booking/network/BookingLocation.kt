package com.belronex.core.data.model.booking.network

/**
 * A place of a booking request: its description and where it is, in degrees.
 */
data class BookingLocation(
    val description: String?,
    val latitude: Double,
    val longitude: Double
)
