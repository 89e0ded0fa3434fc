package domain

import com.belronex.core.data.model.booking.network.CreateBookingRequestBody

/**
 * The request that books a ride paired with its driver (Pair & Pay).
 */
data class PairingDomainBookingCreateRequest(val body: CreateBookingRequestBody)
