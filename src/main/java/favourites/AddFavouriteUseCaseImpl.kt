package favourites

import app.result.DataResult
import favourite.FavouriteRepository
import favouritemodel.FavouritesData

class AddFavouriteUseCaseImpl(
    private val repository: FavouriteRepository
) : AddFavouriteUseCase {
    /**
     * The first page holds home, work and up to MAX_PER_PAGE custom favourites.
     */
    override suspend fun fetch(): DataResult<FavouritesData> =
        repository.fetchFavourites(1, MAX_PER_PAGE)

    companion object {
        const val MAX_PER_PAGE = 20
    }
}
