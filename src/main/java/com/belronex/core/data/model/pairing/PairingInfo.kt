package com.belronex.core.data.model.pairing

/**
 * A ride that can be paired, as GET v1/pairing-info lists it for a booking reference.
 */
data class PairingInfo(
    val bookingReferenceId: String? = null,
    val fleetId: String? = null,
    val driverName: String? = null,
    val vehiclePlate: String? = null,
    val driverPhotoUrl: String? = null
)
