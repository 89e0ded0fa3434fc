/*
 * Deletes a favourite through the repository by its id, and refuses favourites that have no id.
 */
package app.favourites

import app.error.DomainError
import com.belronex.core.domain.model.favourites.DomainFavourite
import app.result.ActionResult
import favourite.FavouriteRepository

internal class DeleteFavouriteUseCaseImpl(
    private val favouriteRepository: FavouriteRepository,
) : DeleteFavouriteUseCase {
    /**
     * A null id skips the repository call, and a failure result is built here instead.
     */
    override suspend fun deleteFavourite(favourite: DomainFavourite): ActionResult =
        favourite.id?.let { favouriteRepository.deleteFavourite(it) }
            ?: ActionResult.Failure(DomainError("Unable to delete a favourite without an id."))
}
