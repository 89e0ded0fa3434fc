package app.booking.model

/**
 * The stage of a ride: waiting for a driver, the driver on the way or at the pickup, the ride
 * under way, or cancelled.
 */
enum class BookingStatus {
    PICKING_UP,
    ARRIVED_AT_PICKUP,
    DROPPING_OFF,
    CANCELLED
}
