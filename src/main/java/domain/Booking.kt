package domain

import com.belronex.core.domain.model.address.DomainAddress
import org.threeten.bp.ZonedDateTime

/**
 * The booking being put together on the booking screen (its pickup and destination addresses),
 * or one the user has made (startTime).
 */
data class Booking(
    var pickupAddress: DomainAddress? = null,
    var destinationAddress: DomainAddress? = null,
    val startTime: ZonedDateTime? = null
)
