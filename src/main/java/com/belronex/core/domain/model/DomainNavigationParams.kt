package com.belronex.core.domain.model

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Where a navigation into the favourites flow starts: creating a favourite of a type, or editing
 * an existing one; or the app's start, no screen in particular.
 */
sealed class DomainNavigationParams {
    object Start : DomainNavigationParams()
    data class CreateFavourite(val favouriteType: DomainFavouriteType) : DomainNavigationParams()
    data class EditFavourite(val favourite: DomainFavourite) : DomainNavigationParams()
}
