/*
 * Declares the booking endpoints for Retrofit and the JSON shapes they return, and
 * BookingHistoryDataSource calls them and maps the results. Every call returns a Response, so HTTP
 * errors reach the caller as data instead of exceptions.
 */
package app.data

import retrofit2.Response
import app.booking.DomainBooking
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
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

    @POST("v1/bookings/{id}/cancel")
    suspend fun cancelBooking(@Path("id") bookingId: String, @Body body: Map<String, String>): Response<Unit>

    /** The user's [RatingBody.rating] (stars) and comment for a finished ride. */
    @POST("v1/bookings/{id}/rating")
    suspend fun rateBooking(@Path("id") bookingId: String, @Body body: RatingBody): Response<Unit>

    data class RatingBody(val rating: Float, val comment: String?)

    /**
     * Every field is nullable, and BookingHistoryDataSource decides what a missing field means.
     */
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
        val tip: DomainBooking.Tip?,
        val rated: Boolean?
    )

    /**
     * Latitude and longitude are used only as a pair when mapped to an address.
     */
    data class Place(val description: String?, val latitude: Double?, val longitude: Double?)
}
