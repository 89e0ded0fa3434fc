package favouritemodel

import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * The user's favourites: home and work when set, and the custom ones.
 */
data class FavouritesData(
    val home: DomainFavourite?,
    val work: DomainFavourite?,
    val customs: List<DomainFavourite>
)
