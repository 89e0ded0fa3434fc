package app.profile

/** Moves between the profile flow's screens; the profile activity implements it. */
interface UserProfileNavigator {
    fun goToEditNames()
    fun goToUserEmailEntry()
    fun goToFenvoLia()
    fun goBackToUserProfile()
    fun dismissProfile()
}
