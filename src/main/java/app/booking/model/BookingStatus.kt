package app.booking.model

/**
 * The stage of a ride with an assigned driver.
 */
enum class BookingStatus {
    PICKING_UP,
    DROPPING_OFF
}
