package app.booking.model

/**
 * The stage of a booking: awaiting payment or booking confirmation, assigning a driver, upcoming
 * (pre-booked), or a ride with an assigned driver.
 */
enum class BookingStatus {
    REQUIRES_PAYMENT_CONFIRMATION,
    REQUIRES_BOOKING_CONFIRMATION,
    ASSIGNING_DRIVER,
    UPCOMING_BOOKING,
    PICKING_UP,
    DROPPING_OFF
}
