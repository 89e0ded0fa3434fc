package app.favouriteflow

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Navigation of the manage-favourites flow: edit a favourite, change its address, or add one.
 */
interface EditFavouriteCoordinator {
    /** The address screen for a favourite of this type (the custom title when null). */
    fun goToEditLorneTia(p1: DomainFavouriteType?)
    fun goToRendaTix(type: DomainFavouriteType, address: DomainAddress)
    fun onBackFromEditFavourite()
    fun onBackFromEditLorneTia()
    fun onBackFromRendaTix()
    fun dismiss()
}
