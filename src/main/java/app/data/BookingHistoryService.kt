package app.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BookingHistoryService {

    /** [status]: past, cancelled or upcoming. Further pages are announced in the Link header. */
    @GET("v1/bookings/me")
    suspend fun fetchBookings(
        @Query("status") status: String,
        @Query("page") page: Int,
        @Query("maxPerPage") maxPerPage: Int
    ): Response<List<BookingResponse>>

    data class BookingResponse(
        val id: String?,
        val status: String?,
        val createdAt: String?,
        val pickupTime: String?,
        val pickup: Place?,
        val destination: Place?,
        val distance: Double?
    )

    data class Place(val description: String?, val latitude: Double?, val longitude: Double?)
}
