package app.booking.offers

import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.CreateBookingRequestBody
import com.belronex.core.data.model.fare.FetchFareRequestBody
import domainmodel.DomainFleet
import fare.model.DomainFare
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The offer screen's endpoints: the fleets (with their offers) for a route, the fare of an offer
 * for a route, and the booking of a ride.
 */
interface OfferApi {

    /** The fleets serving the pickup and, when given, the destination. */
    @GET("v1/fleets")
    suspend fun getFleets(
        @Query("pickupLatitude") pickupLatitude: Double,
        @Query("pickupLongitude") pickupLongitude: Double,
        @Query("destinationLatitude") destinationLatitude: Double?,
        @Query("destinationLongitude") destinationLongitude: Double?
    ): Response<List<DomainFleet>>

    @POST("v1/fares")
    suspend fun fetchFare(@Body body: FetchFareRequestBody): Response<DomainFare>

    @POST("v1/bookings")
    suspend fun createBooking(@Body body: CreateBookingRequestBody): Response<CreatedBooking>

    /**
     * The booking made: PENDING (waiting for a driver), SCHEDULED (pre-booked) or
     * REQUIRES_PAYMENT_CONFIRMATION, when the card's payment needs the user's confirmation
     * ([clientSecret]).
     */
    data class CreatedBooking(val id: String?, val status: String?, val payment: BookingPayment?, val clientSecret: String?)
}
