package app.booking

import app.discount.DiscountDetails
import com.belronex.core.domain.model.address.DomainAddress
import org.threeten.bp.ZonedDateTime

/**
 * A booking the user has made, as the history shows it: where from and to, when, how far, and its
 * status (PENDING, SCHEDULED, COMPLETED or CANCELLED); once finished, its driver, vehicle, fare and tip,
 * and whether the user has rated it. A fleet's booking rule reads its [fleetValue] (how it is paid:
 * CARD, CASH) unless it comes with a [reason].
 */
data class DomainBooking(
    val id: String? = null,
    val status: String? = null,
    val pickup: DomainAddress? = null,
    val dropoff: DomainAddress? = null,
    val time: ZonedDateTime? = null,
    val preBookingTime: ZonedDateTime? = null,
    val distance: Distance? = null,
    val driver: Driver? = null,
    val vehicle: Vehicle? = null,
    val fare: Fare? = null,
    val tip: Tip? = null,
    val rated: Boolean = false,
    val fleetValue: String? = null,
    val reason: String? = null
) {
    /** The ride a booking becomes goes by the booking's id. */
    val rideId: String? get() = id

    /** [value] in km. */
    data class Distance(val value: Double)

    data class Driver(val name: String?, val phone: String?)

    data class Vehicle(val make: String?, val model: String?, val color: String?, val plate: String? = null)

    data class Fare(val fareAmount: Double?, val discounts: List<DiscountDetails>?, val additionalFees: Double?, val totalAmount: Double?)

    data class Tip(val details: DiscountDetails?)

    fun isPastBooking() = status == "COMPLETED" || status == "CANCELLED"

    fun isActiveBooking() = status == "PENDING"
}
