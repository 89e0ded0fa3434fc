package fare.repository

import com.belronex.core.data.model.fare.FetchFareRequestBody
import fare.model.DomainFare
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's fares: what a ride costs, from the request's route (and pairing).
 */
interface FareApi {
    @POST("v1/fares")
    suspend fun fetchFare(@Body body: FetchFareRequestBody): Response<DomainFare>
}
