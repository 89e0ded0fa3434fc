/*
 * Runs a BUSINESS login with the customer's stored params and hands the result to onLoadResult.
 */
package app.menu2

import app.account.AccountType
import customer.Customer

internal suspend fun MenuViewModel.checkNavigationParams(customer: Customer) {
    // A non-Business customer makes this cast throw ClassCastException.
    val params = (customer as Customer.Business).loginParams
    onLoadResult(loginUseCase.login(AccountType.BUSINESS, params))
}
