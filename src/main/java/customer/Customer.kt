package customer

import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * The user the stored session belongs to.
 */
sealed class Customer {
    object Verified : Customer()
    data class Business(val loginParams: String?) : Customer()
    object SessionExpired : Customer()
    data class CreateFavourite(val type: DomainFavouriteType) : Customer()
}
