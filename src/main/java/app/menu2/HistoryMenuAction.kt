/*
 * History menu action: posts NoneAction to navigation, then calls openHistory on accountStore.
 */
package app.menu2

import app.net.Resource

class HistoryMenuAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke(){
        viewModel.navigateToMenuLiveData.postValue(Resource(NoneAction))
        viewModel.accountStore.openHistory()
    }
}
