package app.favouriteflow

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Navigation of the manage-favourites flow: edit a favourite, change its address, or add one.
 */
interface EditFavouriteCoordinator {
    fun goToEditLorneTia(type: DomainFavouriteType)
    fun goToRendaTix(type: DomainFavouriteType, address: DomainAddress)
    fun onBackFromEditFavourite()
    fun onBackFromEditLorneTia()
    fun onBackFromRendaTix()
    fun dismiss()
}
