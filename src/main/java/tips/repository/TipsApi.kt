/*
 * Retrofit endpoints that read and replace the user's default tip; callers classify the raw
 * responses.
 */
package tips.repository

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The default-tip endpoints.
 */
interface TipsApi {

    @GET("v1/tips/default")
    suspend fun getDefaultTip(): Response<DefaultTip>

    @PUT("v1/tips/default")
    suspend fun setDefaultTip(@Body tip: Tip): Response<Void>
}
