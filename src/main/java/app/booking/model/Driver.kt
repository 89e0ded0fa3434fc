package app.booking.model

import com.belronex.core.domain.model.address.DomainAddress

/**
 * The driver assigned to a booking, where the driver is, and who: id, name, phone and picture.
 */
data class Driver(
    val location: DomainAddress? = null,
    val id: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val pictureUrl: String? = null
)
