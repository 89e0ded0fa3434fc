package ride

import app.booking.DomainBooking
import app.data.BookingHistoryService
import model.WaitingType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import tips.repository.Tip

/**
 * The ride a passenger follows: read it, cancel it (or give the reason it was cancelled for), tip
 * its driver.
 */
interface RideApi {

    @GET("v1/bookings/{id}")
    suspend fun fetchRide(@Path("id") bookingId: String): Response<Ride>

    /** [body]: the reason, if one is given. */
    @POST("v1/bookings/{id}/cancel")
    suspend fun cancelRide(@Path("id") bookingId: String, @Body body: Map<String, String>): Response<Unit>

    @PUT("v1/bookings/{id}/tip")
    suspend fun setTip(@Path("id") bookingId: String, @Body tip: Tip): Response<Unit>

    /**
     * A booking as its passenger follows it: its status (PENDING, ACCEPTED, ARRIVED, STARTED,
     * COMPLETED, CANCELLED, SCHEDULED), its driver and vehicle once accepted, the tip it gets, how
     * the wait for a driver goes, and the minutes until the driver reaches the pickup.
     */
    data class Ride(
        val id: String?,
        val status: String?,
        val pickup: BookingHistoryService.Place?,
        val destination: BookingHistoryService.Place?,
        val driver: Driver?,
        val vehicle: DomainBooking.Vehicle?,
        val tip: DomainBooking.Tip?,
        val waitingType: WaitingType?,
        val eta: Int?
    )

    data class Driver(val id: String?, val name: String?, val phone: String?, val pictureUrl: String?)
}
