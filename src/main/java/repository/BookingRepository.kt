package repository

import app.result.DataResult
import domain.Booking

/** The booking a pairing or delivery flow places, as its coordinator reads it. */
interface BookingRepository {
    suspend fun getBooking(): DataResult<Booking>

    /** Returns once the booking's pending request has been answered. */
    suspend fun awaitResult()

    /** Reads the booking again, so later reads see its newest state. */
    suspend fun refreshBooking()
}
