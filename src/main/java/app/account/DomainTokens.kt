/*
 * Groups access, refresh and ID tokens into one value, and any of them may be null.
 */
package app.account

data class DomainTokens(
    val accessToken: String?,
    val refreshToken: String?,
    val idToken: String?
)
