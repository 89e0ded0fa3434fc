package app.booking.api

import app.booking.model.BookingRequest
import app.booking.model.Fleet
import app.map.GeoPoint
import app.result.DataResult

interface BookingFetcher {
    /**
     * The Fleet arrives wrapped in a DataResult rather than directly.
     */
    suspend fun requestBooking(
        request: BookingRequest,
        from: GeoPoint,
        to: GeoPoint,
        comment: String,
    ): DataResult<Fleet>
}
