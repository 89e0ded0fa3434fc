package app.favourites

import com.belronex.core.domain.model.DomainNavigationParams

/**
 * Navigation of the favourites list: a new favourite, an existing one to edit, or leaving the list.
 */
interface FavouritesNavigator {
    fun goToCreateFavourite(params: DomainNavigationParams.CreateFavourite)
    fun goToEditFavourite(params: DomainNavigationParams.EditFavourite)
    fun dismiss()
}
