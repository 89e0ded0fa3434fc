package app.booking.model

/**
 * The stage of a booking as the backend names it: awaiting the payment's authorization, waiting
 * for a driver (PENDING), booked ahead (SCHEDULED) or cancelled; null for any other (a finished ride).
 */
fun String?.toBookingStatus(): BookingStatus? = when (this) {
    "REQUIRES_PAYMENT_CONFIRMATION" -> BookingStatus.REQUIRES_PAYMENT_CONFIRMATION
    "PENDING" -> BookingStatus.ASSIGNING_DRIVER
    "SCHEDULED" -> BookingStatus.UPCOMING_BOOKING
    "CANCELLED" -> BookingStatus.CANCELLED
    else -> null
}
