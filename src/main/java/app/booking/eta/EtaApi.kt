/*
 * Retrofit endpoint that fetches the pickup ETA, sending latitude and longitude as query
 * parameters.
 */
package app.booking.eta

import com.belronex.core.data.model.eta.EtaResponse

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

interface EtaApi {
    @GET("v1/eta/pickup")
    suspend fun fetchEta(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<EtaResponse>
}
