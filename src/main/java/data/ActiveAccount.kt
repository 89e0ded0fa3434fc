package data

import account.AccountModel
import accounts.AccountType
import app.error.DomainError
import app.result.DataResult

/** The account the stored session acts for; a failure when nobody is signed in. */
fun DataRepository.getActiveAccount(): DataResult<AccountModel> {
    val session = currentSession() ?: return DataResult.Failure(DomainError("No session"))
    val type = if (session.accountType == app.account.AccountType.BUSINESS) AccountType.LEGACY_BUSINESS else AccountType.PERSONAL
    return DataResult.Success(AccountModel(id = session.accountType.name, type = type, title = null, subtitle = null))
}
