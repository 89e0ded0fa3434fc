package user

import java.util.Locale

/**
 * The signed-in user's profile, as the profile screens edit it.
 */
data class UserProfile(
    var userId: String? = null,
    var firstName: String = "",
    var lastName: String = "",
    var email: String = ""
) {
    var phone: String? = null
    var locale: Locale? = null

    val name: String get() = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    /** The country of the user's locale, or null without one. */
    fun getCountry(): String? = locale?.country?.takeIf { it.isNotEmpty() }
}
