package app.data

import retrofit2.Response
import app.booking.DomainBooking
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingHistoryService {

    /** [status]: past, cancelled or upcoming. Further pages are announced in the Link header. */
    @GET("v1/bookings/me")
    suspend fun fetchBookings(
        @Query("status") status: String,
        @Query("page") page: Int,
        @Query("maxPerPage") maxPerPage: Int
    ): Response<List<BookingResponse>>

    @GET("v1/bookings/{id}")
    suspend fun fetchBooking(@Path("id") bookingId: String): Response<BookingResponse>

    data class BookingResponse(
        val id: String?,
        val status: String?,
        val createdAt: String?,
        val pickupTime: String?,
        val pickup: Place?,
        val destination: Place?,
        val distance: Double?,
        val driver: DomainBooking.Driver?,
        val vehicle: DomainBooking.Vehicle?,
        val fare: DomainBooking.Fare?,
        val tip: DomainBooking.Tip?
    )

    data class Place(val description: String?, val latitude: Double?, val longitude: Double?)
}
