/*
 * Coupons menu action: posts NoneAction to navigation, then calls openCoupons on accountStore.
 */
package app.menu2

import app.net.Resource

class CouponsMenuAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke(){
        viewModel.navigateToMenuLiveData.postValue(Resource(NoneAction))
        viewModel.accountStore.openCoupons()
    }
}
