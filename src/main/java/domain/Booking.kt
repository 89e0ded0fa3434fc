package domain

import app.booking.DeliveryType
import app.booking.DomainBooking
import app.booking.model.BookingStatus
import app.booking.model.Driver
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.domain.model.address.DomainAddress
import coupon.Coupon
import domainmodel.DomainFleet
import fare.model.DomainFare
import model.WaitingType
import models.EtaModel
import offers.model.Offer
import org.threeten.bp.ZonedDateTime
import tips.repository.Tip

/**
 * The booking being put together on the booking screen (its pickup and destination addresses),
 * or one the user has made (its id, startTime; its reference, driver, vehicle, stage and ETA once
 * dispatched). [cancellation] is the way to cancel it, present only while it can be cancelled;
 * [defaultTip] the tip the ride gets unless the user picks another. A ride paired with its driver
 * (Pair & Pay) carries its [pairingCode]; [payment] and [fare] are how it is paid and what it costs;
 * [deliveryType] the kind of delivery when the booking is a delivery order; [waitingType] how the wait for a
 * driver goes. On the offer screen it gets
 * the chosen [offer] of its [fleet] and, once booked, the user's [notes] to the driver and the [coupon] redeemed on it;
 * a business account's [customFields] (values by field id) and [department], and the [flightNumber] of a pickup from a flight.
 */
data class Booking(
    var pickupAddress: DomainAddress? = null,
    var destinationAddress: DomainAddress? = null,
    val startTime: ZonedDateTime? = null,
    val driver: Driver? = null,
    val status: BookingStatus? = null,
    val eta: EtaModel? = null,
    val reference: String? = null,
    var prebookingTime: ZonedDateTime? = null,
    val id: String? = null,
    val cancellation: String? = null,
    val vehicle: DomainBooking.Vehicle? = null,
    val defaultTip: Tip? = null,
    val payment: DomainPaymentMethod? = null,
    val fare: DomainFare? = null,
    val pairingCode: String? = null,
    val deliveryType: DeliveryType? = null,
    val waitingType: WaitingType? = null,
    val offer: Offer? = null,
    val fleet: DomainFleet? = null,
    val notes: String? = null,
    val coupon: Coupon? = null,
    var flightNumber: String? = null,
    val customFields: Map<String, String?>? = null,
    val department: String? = null
) {
    val isCancelable: Boolean get() = cancellation != null

    /** The addresses as the booking coordinator reads them. */
    val pickup: DomainAddress? get() = pickupAddress
    val destination: DomainAddress? get() = destinationAddress

    /** The pickup time asked for, as the date sheet's saver sets it: the [prebookingTime]. */
    var date: ZonedDateTime? by ::prebookingTime
}
