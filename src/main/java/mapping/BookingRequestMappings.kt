package mapping

import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.MonetaryAmount
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.domain.model.address.DomainAddress
import fare.model.DomainFare

/** The address as a booking request's place; null without an address or its position. */
fun DomainAddress?.mapToBookingLocation(): BookingLocation? =
    this?.coordinates?.let { BookingLocation(description, it.latitude, it.longitude) }

/** The payment method as a booking request's payment; null when none is chosen. */
fun DomainPaymentMethod?.mapToBookingPayment(): BookingPayment? =
    this?.let { BookingPayment(it.id, it.paymentMethodType.name) }

/** The fare's amount: its price, else its rounded price, else the top of its range. */
fun DomainFare?.mapToMonetaryAmount(): MonetaryAmount? =
    (this?.price ?: this?.roundedPrice ?: this?.priceRange?.maximumPrice?.toDouble())?.let(::MonetaryAmount)
