package app.booking.offers

import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.CreateBookingRequestBody
import domainmodel.DomainFleet
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The offer screen's endpoints: the fleets (with their offers) for a route and the booking of a ride
 * (an offer's fare comes from the fares route, [fare.repository.FareApi]).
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

    @POST("v1/bookings")
    suspend fun createBooking(@Body body: CreateBookingRequestBody): Response<CreatedBooking>

    /**
     * The booking made: PENDING (waiting for a driver), SCHEDULED (pre-booked) or
     * REQUIRES_PAYMENT_CONFIRMATION, when the card's payment needs the user's confirmation
     * ([authorization]).
     */
    data class CreatedBooking(val id: String?, val status: String?, val payment: BookingPayment?, val authorization: Authorization?)

    data class Authorization(val paymentMethodId: String?, val clientSecret: String?)
}
