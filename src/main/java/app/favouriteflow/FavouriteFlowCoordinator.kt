package app.favouriteflow

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Navigation of the add-favourite flow: address, then name and save.
 */
interface FavouriteFlowCoordinator {
    fun goToRendaTix(type: DomainFavouriteType, address: DomainAddress)
    fun onBackFromRendaTix()
    fun dismiss()
}
