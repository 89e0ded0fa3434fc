package domain

import com.belronex.core.domain.model.address.DomainAddress

/**
 * The booking being put together on the booking screen: its pickup and destination addresses.
 */
data class Booking(
    var pickupAddress: DomainAddress? = null,
    var destinationAddress: DomainAddress? = null
)
