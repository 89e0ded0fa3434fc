package app.menu2

import app.account.AccountType
import customer.Customer

private suspend fun MenuViewModel.checkNavigationParams(customer: Customer) {
    // Throws ClassCastException unless customer is Customer.Business; callers must pass a business
    // customer.
    val params = (customer as Customer.Business).params
    loginUseCase.login(AccountType.BUSINESS, params).onLoadResult()
}
