package user

/**
 * The signed-in user's profile, as the profile screens edit it.
 */
data class UserProfile(
    var userId: String? = null,
    var firstName: String = "",
    var lastName: String = "",
    var email: String = ""
)
