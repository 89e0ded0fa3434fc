package account

/**
 * The signed-in user's profile: the account it acts for and the person.
 */
data class ProfileModel(val account: AccountModel, val customer: ProfileCustomer)

data class ProfileCustomer(val firstName: String, val lastName: String, val email: String?) {
    fun fullName(): String = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
}
