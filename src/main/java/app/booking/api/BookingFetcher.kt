/*
 * Declares a suspending call that requests a booking between two points with a comment and returns
 * a Fleet result.
 */
package app.booking.api

import domain.Booking as BookingRequest
import fleet.Fleet
import geo.GeoPoint
import app.result.DataResult

interface BookingFetcher {
    suspend fun requestBooking(
        request: BookingRequest,
        from: GeoPoint,
        to: GeoPoint,
        comment: String,
    ): DataResult<Fleet>
}
