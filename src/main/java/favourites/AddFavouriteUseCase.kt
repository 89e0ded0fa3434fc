package favourites

import app.result.DataResult
import favouritemodel.FavouritesData

/**
 * The user's favourites for the pickup sheet: home, work and the custom ones.
 */
interface AddFavouriteUseCase {
    suspend fun fetch(): DataResult<FavouritesData>
}
