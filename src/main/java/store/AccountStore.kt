package store

import account.AccountModel
import accounts.AccountType
import app.error.DomainError
import data.DataRepository
import fare.result.FareResult

/**
 * The store of the user's accounts as the menu holds it, kept in the session store.
 */
class AccountStore(private val dataRepository: DataRepository) {

    /**
     * Leaves the session for a switch to [account]: Empty when the session already acts for that
     * kind of account (nothing to sign out), Idle once the session is cleared for a new sign-in,
     * Error when nobody is signed in.
     */
    internal fun logout(account: AccountModel): FareResult {
        val session = dataRepository.currentSession()
            ?: return FareResult.Error(DomainError("No session"))
        val business = account.type != AccountType.PERSONAL
        if (business == (session.accountType == app.account.AccountType.BUSINESS)) return FareResult.Empty
        dataRepository.clearSession()
        return FareResult.Idle
    }
}
