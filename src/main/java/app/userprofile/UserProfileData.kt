package app.userprofile

/** A logout request from the profile screen, answered by the logout confirmation. */
object UserProfileData
