package app.util

import app.booking.DomainBooking

object FontLoader {
    /** A booking that is over (finished or cancelled), as opposed to one still to come. */
    fun isHistoryBooking(booking: DomainBooking): Boolean = booking.isPastBooking()
}
