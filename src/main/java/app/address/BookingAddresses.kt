package app.address

import com.belronex.core.domain.model.address.DomainAddress

/**
 * Where the booking being put together starts and ends; either may not be set yet.
 */
data class BookingAddresses(
    val origin: DomainAddress? = null,
    val destination: DomainAddress? = null
)
