/*
 * Menu action that posts NoneAction to navigation, then calls openAbout on accountStore.
 */
package app.menu2

import app.net.Resource

class AboutMenuAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke(){
        viewModel.navigateToMenuLiveData.postValue(Resource(NoneAction))
        viewModel.accountStore.openAbout()
    }
}
