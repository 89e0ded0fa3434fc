/*
 * Retrofit interface for a GET of /v1/features returning the Features model.
 */
package app.features

import com.belronex.core.data.model.configuration.Features
import retrofit2.Response
import retrofit2.http.GET

interface FeaturesApi {
    @GET("/v1/features")
    suspend fun fetchFeatures(): Response<Features>
}
