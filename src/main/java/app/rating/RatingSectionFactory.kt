package app.rating

import app.booking.DomainBooking

/** The receipt's note on the amount reserved on the card, when there is one to make. */
fun interface RatingSectionFactory {
    fun create(booking: DomainBooking): String?
}
