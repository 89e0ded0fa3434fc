package app.history.model

import app.booking.DomainBooking

/** A past ride whose receipt is shown. */
data class RideHistoryDetails(val booking: DomainBooking)
