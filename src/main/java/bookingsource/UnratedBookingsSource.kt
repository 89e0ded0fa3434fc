package bookingsource

import app.result.DataResult
import domain.Booking

/** The user's latest finished ride while it is not rated; a Failure when there is none. */
fun interface UnratedBookingsSource {
    suspend fun fetch(): DataResult<Booking>
}
