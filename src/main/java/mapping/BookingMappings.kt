package mapping

import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.CreateBookingRequestBody
import com.belronex.core.data.model.booking.network.MonetaryAmount
import com.belronex.core.data.model.fare.FetchFareRequestBody
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.booking.DomainBookingCreateRequest
import domain.Booking
import fare.model.DomainFare
import org.threeten.bp.format.DateTimeFormatter

/** The place as the API takes it; none without coordinates. */
fun DomainAddress?.mapToBookingLocation(): BookingLocation? =
    this?.coordinates?.let { BookingLocation(it.latitude, it.longitude, description) }

/** How the booking is paid, by payment type: a card goes with its method id. */
fun DomainPaymentMethod?.mapToBookingPayment(): BookingPayment? = this?.let {
    when (it.paymentMethodType) {
        DomainPaymentMethodType.CASH -> BookingPayment("CASH")
        DomainPaymentMethodType.GOOGLE_PAY -> BookingPayment("GOOGLE_PAY", it.id)
        DomainPaymentMethodType.LEGACY_BUSINESS, DomainPaymentMethodType.BUSINESS_SOLUTION -> BookingPayment("BUSINESS", it.id)
        else -> BookingPayment("CARD", it.id)
    }
}

/** The fare's amount in the service's currency: its price, else its rounded price, else the top of its range. */
fun DomainFare?.mapToMonetaryAmount(): MonetaryAmount? =
    (this?.price ?: this?.roundedPrice ?: this?.priceRange?.maximumPrice?.toDouble())?.let { MonetaryAmount(it, "EUR") }

/** The fare asked for the booking's route with its chosen offer. */
fun Booking.mapToOfferFareRequestBody(): FetchFareRequestBody = FetchFareRequestBody(
    pickupLocation = pickup.mapToBookingLocation(),
    destinationLocation = destination.mapToBookingLocation(),
    fleetId = fleet?.id,
    offerId = offer?.id,
    couponId = coupon?.id
)

/** The booking being placed as the API creates it: now, or at its pre-booking time. */
fun Booking.mapToStandardDomainBookingCreateRequest(): DomainBookingCreateRequest = DomainBookingCreateRequest(
    CreateBookingRequestBody(
        pickupLocation = pickup.mapToBookingLocation(),
        destinationLocation = destination.mapToBookingLocation(),
        pickupTime = prebookingTime?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        fleetId = fleet?.id,
        offerId = offer?.id,
        payment = payment.mapToBookingPayment(),
        fare = fare.mapToMonetaryAmount(),
        notes = notes,
        couponId = coupon?.id,
        customFields = customFields,
        department = department,
        flightNumber = flightNumber
    )
)
