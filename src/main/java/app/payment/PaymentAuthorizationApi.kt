package app.payment

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Reporting a card holder's authorization of a payment to the backend.
 */
interface PaymentAuthorizationApi {

    /** The card holder authorized the payment with this client secret; its booking goes on. */
    @POST("v1/payment/authorizations/{clientSecret}")
    suspend fun completeAuthorization(@Path("clientSecret") clientSecret: String): Response<Unit>
}
