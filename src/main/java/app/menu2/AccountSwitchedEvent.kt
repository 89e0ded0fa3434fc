package app.menu2

import app.account.AccountType

/**
 * Equality depends only on accountType, so two events for the same type compare equal.
 */
class AccountSwitchedEvent(val accountType: AccountType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountSwitchedEvent) return false
        return this.accountType == other.accountType
    }

    override fun hashCode(): Int {
        return this.accountType.hashCode()
    }

    override fun toString(): String {
        return "AccountSwitched(type=$accountType)"
    }
}
