package user

import retrofit2.Response
import retrofit2.http.GET

/**
 * The signed-in user's profile on the backend.
 */
interface ProfileApi {
    @GET("v1/profile/me")
    suspend fun fetchProfile(): Response<ProfileResponse>
}

data class ProfileResponse(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val accountType: String?,
    val accountTitle: String?
)
