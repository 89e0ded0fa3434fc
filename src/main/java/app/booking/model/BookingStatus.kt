package app.booking.model

/**
 * The stage of a booking: awaiting payment or booking confirmation, assigning a driver, upcoming
 * (pre-booked), a ride with an assigned driver (on the way, waiting at the pickup, under way),
 * finished, or cancelled.
 */
enum class BookingStatus {
    REQUIRES_PAYMENT_CONFIRMATION,
    REQUIRES_BOOKING_CONFIRMATION,
    ASSIGNING_DRIVER,
    UPCOMING_BOOKING,
    PICKING_UP,
    ARRIVED_AT_PICKUP,
    DROPPING_OFF,
    COMPLETED,
    CANCELLED
}
