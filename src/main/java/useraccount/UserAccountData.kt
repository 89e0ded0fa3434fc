package useraccount

import accounts.AccountType
import user.UserProfile

/**
 * The user and the account the session acts for, as the profile screen shows them.
 */
data class UserAccountData(val userProfile: UserProfile, val businessAccount: BusinessAccount)

data class BusinessAccount(
    val type: AccountType,
    val country: String?,
    val defaultPaymentMethod: String?,
    val subscription: String?
)
