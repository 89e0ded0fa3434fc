package account

import accounts.AccountType

/**
 * The account the session acts for, as the menu header shows it.
 */
data class AccountModel(
    val id: String,
    val type: AccountType,
    val title: String?,
    val subtitle: String?
)
