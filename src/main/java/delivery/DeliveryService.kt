package delivery

import app.booking.DeliveryType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's delivery orders: the types offered where a pickup is, the fare, the order itself. */
interface DeliveryService {

    @GET("v1/delivery/types")
    suspend fun fetchDeliveryTypes(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Response<List<DeliveryType>>

    @POST("v1/delivery/fare")
    suspend fun fetchFare(@Body order: DeliveryOrderBody): Response<FareResponse>

    @POST("v1/deliveries")
    suspend fun createDelivery(@Body order: DeliveryOrderBody): Response<DeliveryResponse>

    /** A sent delivery is one of the user's bookings. */
    @GET("v1/bookings/{id}")
    suspend fun fetchDelivery(@Path("id") id: String): Response<DeliveryResponse>

    data class Place(val description: String?, val latitude: Double, val longitude: Double)

    /** [pickupTime] ISO-8601 with offset, null for now. */
    data class DeliveryOrderBody(
        val pickup: Place?,
        val destination: Place?,
        val deliveryType: String?,
        val pickupTime: String?,
        val paymentMethodId: String?
    )

    /** [type] FIXED, ESTIMATE or RANGE. */
    data class FareResponse(val type: String?, val price: Double?, val roundedPrice: Double?)

    /** A card payment the issuer must check first comes with its [clientSecret]. */
    data class DeliveryResponse(
        val id: String?,
        val status: String?,
        val pickup: Place?,
        val destination: Place?,
        val deliveryType: DeliveryType?,
        val pickupTime: String?,
        val paymentMethodId: String?,
        val clientSecret: String?
    )
}
