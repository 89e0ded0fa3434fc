package user

import retrofit2.Response
import retrofit2.http.GET

/**
 * The signed-in user's profile on the backend.
 */
interface ProfileApi {
    @GET("v1/profile/me")
    suspend fun fetchProfile(): Response<ProfileResponse>

    @GET("v1/profile/communication-languages")
    suspend fun fetchCommunicationLanguages(): Response<List<String>>
}

data class ProfileResponse(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val accountType: String?,
    val accountTitle: String?,
    val phone: String? = null,
    val locale: String? = null,
    val emailVerified: Boolean? = null,
    val country: String? = null,
    val defaultPaymentMethod: String? = null,
    val subscription: String? = null
)
