/*
 * Maps a DomainFavourite to the repository's request body once, so edit and create send the same
 * fields; the repository's ActionResult is returned unchanged.
 */
package app.savefavourite

import app.result.ActionResult
import com.belronex.core.data.model.favourites.FavouriteAddress
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.domain.model.favourites.DomainFavourite
import favourite.FavouriteRepository

/**
 * A favourite the server already holds (it has an id) is updated; any other is created.
 */
class SaveFavouriteUseCaseImpl(
    private val favouriteRepository: FavouriteRepository,
) : SaveFavouriteUseCase {
    override suspend fun invoke(favourite: DomainFavourite): ActionResult {
        // The type travels as its enum constant's name.
        val body = FavouriteRequestBody(
            type = favourite.type.name,
            name = favourite.name,
            address = favourite.address.let {
                // A favourite without coordinates sends a null latitude and longitude.
                FavouriteAddress(it.name, it.description, it.coordinates?.latitude, it.coordinates?.longitude)
            }
        )
        return favourite.id?.let { favouriteRepository.editFavourite(it, body) }
            ?: favouriteRepository.createFavourite(body)
    }
}
