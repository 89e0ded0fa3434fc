/*
 * Declares deleting a given favourite and reporting the outcome as an action result.
 */
package app.favourites

import com.belronex.core.domain.model.favourites.DomainFavourite
import app.result.ActionResult

interface DeleteFavouriteUseCase {
    suspend fun deleteFavourite(favourite: DomainFavourite): ActionResult
}
