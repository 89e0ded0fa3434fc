package app.util

import app.booking.model.BookingStatus
import domain.Booking

/** A booking is active while a driver is being assigned or the ride is under way. */
fun Booking.isActive(): Boolean = when (status) {
    BookingStatus.ASSIGNING_DRIVER, BookingStatus.PICKING_UP, BookingStatus.ARRIVED_AT_PICKUP, BookingStatus.DROPPING_OFF -> true
    else -> false
}
