package data

import app.account.AccountType
import app.account.DomainTokens

/**
 * A signed-in account: its tokens and its type.
 */
data class Session(val tokens: DomainTokens, val accountType: AccountType)
