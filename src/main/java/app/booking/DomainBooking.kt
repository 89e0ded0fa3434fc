package app.booking

import com.belronex.core.domain.model.address.DomainAddress
import org.threeten.bp.ZonedDateTime

/**
 * A booking the user has made, as the history shows it: where from and to, when, how far, and its
 * status (PENDING, SCHEDULED, COMPLETED or CANCELLED).
 */
data class DomainBooking(
    val id: String? = null,
    val status: String? = null,
    val pickup: DomainAddress? = null,
    val dropoff: DomainAddress? = null,
    val time: ZonedDateTime? = null,
    val preBookingTime: ZonedDateTime? = null,
    val distance: Distance? = null
) {
    /** [value] in km. */
    data class Distance(val value: Double)

    fun isPastBooking() = status == "COMPLETED" || status == "CANCELLED"

    fun isActiveBooking() = status == "PENDING"
}
