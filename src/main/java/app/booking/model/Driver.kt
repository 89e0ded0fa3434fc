package app.booking.model

import com.belronex.core.domain.model.address.DomainAddress

/**
 * The driver assigned to a booking and where the driver is.
 */
data class Driver(val location: DomainAddress? = null)
