/*
 * Declares the Retrofit endpoints for favourite addresses under /v1/favorites as suspend
 * functions, called through NetworkClient from coroutines. Create, edit and delete return
 * Response<Void>, so only the status and error body carry information. Fetch returns a paged
 * FetchFavouritesResponse.
 */
package favourites.network

import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.data.model.favourites.FetchFavouritesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FavouritesService {

    /**
     * With a leading slash, Retrofit resolves each path from the host root and drops any path
     * segment of the base URL.
     */
    @POST("/v1/favorites")
    suspend fun createFavourite(
        @Body favouriteRequestBody: FavouriteRequestBody
    ): Response<Void>

    @PUT("/v1/favorites/{id}")
    suspend fun editFavourite(
        @Path("id") favouriteId: String,
        @Body favouriteRequestBody: FavouriteRequestBody
    ): Response<Void>

    @DELETE("/v1/favorites/{id}")
    suspend fun deleteFavourite(
        @Path("id") favouriteId: String
    ): Response<Void>

    /**
     * Paging is sent as query parameters: page=2 with maxPerPage=20 requests
     * /v1/favorites/me?page=2&maxPerPage=20.
     */
    @GET("/v1/favorites/me")
    suspend fun fetchFavourites(
        @Query("page") page: Int,
        @Query("maxPerPage") maxPerPage: Int
    ): Response<FetchFavouritesResponse>
}
