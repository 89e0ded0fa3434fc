/*
 * Retrofit declarations for reading and changing the user's profile, with the response and update
 * bodies that these calls carry.
 */
package user

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The signed-in user's profile on the backend.
 */
interface ProfileApi {
    @GET("v1/profile/me")
    suspend fun fetchProfile(): Response<ProfileResponse>

    /**
     * Takes a partial update and answers with the whole profile.
     */
    @PUT("v1/profile/me")
    suspend fun updateProfile(@Body update: ProfileUpdate): Response<ProfileResponse>

    /**
     * The response has a Void body, so only the status tells the outcome.
     */
    @POST("v1/profile/me/email/verification")
    suspend fun resendVerificationEmail(): Response<Void>

    /**
     * Answers with a bare list of strings.
     */
    @GET("v1/profile/communication-languages")
    suspend fun fetchCommunicationLanguages(): Response<List<String>>
}

/**
 * Only id is non-nullable; the first six fields have no default value, so a direct construction
 * must pass them.
 */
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

/** The profile fields to change; those left null stay as they are. */
data class ProfileUpdate(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val locale: String? = null
)
