/*
 * Tips menu action: posts NoneAction to navigation, then calls openTips on accountStore.
 */
package app.menu2

import app.net.Resource

class TipsMenuAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke(){
        viewModel.navigateToMenuLiveData.postValue(Resource(NoneAction))
        viewModel.accountStore.openTips()
    }
}
