/*
 * Declares a suspending check that answers whether a booking is valid.
 */
package app.booking.validation

import app.booking.DomainBooking as Booking

interface BookingValidator {
    suspend fun isValid(booking: Booking): Boolean
}
