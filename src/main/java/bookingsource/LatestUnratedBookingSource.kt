/*
 * Reads the booking history and turns its first entry into a domain Booking unless that entry is
 * already rated. A history error passes through unchanged as a Failure.
 */
package bookingsource

import app.data.BookingHistoryResult
import app.data.BookingRepository
import app.error.DomainError
import app.result.DataResult
import domain.Booking

/**
 * The user's latest finished ride (GET v1/bookings/me with status past) until it is rated: the
 * backend marks a rated ride.
 */
class LatestUnratedBookingSource(private val pastBookings: BookingRepository) : UnratedBookingsSource {

    /**
     * Only the first entry is checked, so an older unrated ride is never returned; an empty
     * history and a rated first entry both end in the same "No unrated ride" Failure.
     */
    override suspend fun fetch(): DataResult<Booking> =
        when (val result = pastBookings.getBookingHistory(0)) {
            is BookingHistoryResult.Success -> result.bookings.firstOrNull()
                ?.takeIf { !it.rated }
                ?.let {
                    // Copies pickup, dropoff, time, id and vehicle; other fields of the history
                    // entry are not carried over.
                    DataResult.Success(
                        Booking(
                            pickupAddress = it.pickup,
                            destinationAddress = it.dropoff,
                            startTime = it.time,
                            id = it.id,
                            vehicle = it.vehicle
                        )
                    )
                }
                ?: DataResult.Failure(DomainError("No unrated ride"))
            is BookingHistoryResult.Failure -> DataResult.Failure(result.error)
        }
}
