/*
 * Payments menu action: posts NoneAction to navigation, then calls openPayments on accountStore.
 */
package app.menu2

import app.net.Resource

class PaymentsMenuAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateToMenuLiveData.postValue(Resource(NoneAction))
        viewModel.accountStore.openPayments()
    }
}
