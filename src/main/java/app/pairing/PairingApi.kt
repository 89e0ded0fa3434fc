/*
 * Declares four suspend HTTP calls for pairing through Retrofit: looking up pairing info by
 * reference, creating a pairing intent, sending its code and validating it. Each returns a
 * Retrofit Response, so a non-2xx status comes back as a Response for the caller to check, while
 * network failures still throw.
 */
package app.pairing

import com.belronex.core.data.model.pairing.CreatePairingIntentRequestBody
import com.belronex.core.data.model.pairing.PairingInfo
import com.belronex.core.data.model.pairing.PairingIntentResponse
import com.belronex.core.data.model.pairing.ValidatePairingIntentRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PairingApi {

    /**
     * The reference is sent as the "reference" query parameter; the decoded list is the body,
     * which is null on an unsuccessful status.
     */
    @GET("v1/pairing-info")
    suspend fun getPairingInfo(@Query("reference") reference: String): Response<List<PairingInfo>>

    /**
     * Response<Void> has no body to read, so the caller can judge the outcome only from the status
     * code.
     */
    @POST("v1/pairing-intents/{pairingIntentId}/code")
    suspend fun sendPairingCode(@Path("pairingIntentId") pairingIntentId: String): Response<Void>

    @POST("v1/pairing-intents")
    suspend fun createPairingIntent(@Body createPairingIntentRequestBody: CreatePairingIntentRequestBody): Response<PairingIntentResponse>

    /**
     * The intent id fills the path and the validation body is the request payload; the reply
     * reuses the creation response type.
     */
    @POST("v1/pairing-intents/{pairingIntentId}/validate")
    suspend fun validatePairingIntent(
        @Path("pairingIntentId") pairingIntentId: String,
        @Body validatePairingIntentRequestBody: ValidatePairingIntentRequestBody,
    ): Response<PairingIntentResponse>
}
