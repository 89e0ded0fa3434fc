/*
 * Favourites menu action: posts NoneAction to navigation, then calls openFavourites on
 * accountStore.
 */
package app.menu2

import app.net.Resource

class FavouritesMenuAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke(){
        viewModel.navigateToMenuLiveData.postValue(Resource(NoneAction))
        viewModel.accountStore.openFavourites()
    }
}
