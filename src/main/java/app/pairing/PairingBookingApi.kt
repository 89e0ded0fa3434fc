package app.pairing

import com.belronex.core.data.model.booking.network.CreateBookingRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Booking the ride the passenger paired with (Pair & Pay).
 */
interface PairingBookingApi {

    /** The booked ride; a card payment that needs the card holder's check comes with its [Authorization]. */
    @POST("v1/pairing-bookings")
    suspend fun createPairingBooking(@Body body: CreateBookingRequestBody): Response<PairingBookingResponse>

    data class PairingBookingResponse(val id: String?, val status: String?, val authorization: Authorization?)

    data class Authorization(val paymentMethodId: String?, val clientSecret: String?)
}
