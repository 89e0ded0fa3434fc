package domain

import app.booking.model.BookingStatus
import app.booking.model.Driver
import com.belronex.core.domain.model.address.DomainAddress
import models.EtaModel
import org.threeten.bp.ZonedDateTime

/**
 * The booking being put together on the booking screen (its pickup and destination addresses),
 * or one the user has made (startTime; its reference, driver, stage and ETA once dispatched).
 */
data class Booking(
    var pickupAddress: DomainAddress? = null,
    var destinationAddress: DomainAddress? = null,
    val startTime: ZonedDateTime? = null,
    val driver: Driver? = null,
    val status: BookingStatus? = null,
    val eta: EtaModel? = null,
    val reference: String? = null,
    val prebookingTime: ZonedDateTime? = null
)
