package app.savefavourite

import app.result.ActionResult
import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * Stores the changes of an edited favourite.
 */
interface SaveFavouriteUseCase {
    suspend operator fun invoke(favourite: DomainFavourite): ActionResult
}
