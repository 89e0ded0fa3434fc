package user

/**
 * The signed-in user's profile as the screens edit it.
 */
data class UserProfile(
    var userId: String? = null,
    var firstName: String = "",
    var lastName: String = "",
    var email: String? = null
)
