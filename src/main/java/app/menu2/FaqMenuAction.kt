/*
 * FAQ menu action: posts NoneAction to navigation, then calls openFaq on accountStore.
 */
package app.menu2

import app.net.Resource

class FaqMenuAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke(){
        viewModel.navigateToMenuLiveData.postValue(Resource(NoneAction))
        viewModel.accountStore.openFaq()
    }
}
