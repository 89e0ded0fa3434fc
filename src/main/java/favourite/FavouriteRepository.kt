/*
 * Declares the backend operations on the user's favourites; changes report only success or
 * failure, while fetching returns home, work and custom favourites.
 */
package favourite

import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import favouritemodel.FavouritesData
import app.result.ActionResult
import app.result.DataResult
import savefavourite.SaveFavouriteResult

/**
 * The user's favourites kept by the backend.
 */
interface FavouriteRepository {
    suspend fun createFavourite(favouriteRequestBody: FavouriteRequestBody): ActionResult
    suspend fun editFavourite(favouriteId: String, favouriteRequestBody: FavouriteRequestBody): ActionResult
    /**
     * Edit and delete address a favourite by its backend id; create takes only the request body.
     */
    suspend fun deleteFavourite(favouriteId: String): ActionResult
    /**
     * The add-favourite use case asks for page 1 with up to 20 per page.
     */
    suspend fun fetchFavourites(page: Int, maxPerPage: Int): DataResult<FavouritesData>
    suspend fun saveFavourite(address: DomainAddress, type: DomainFavouriteType, customName: String?): SaveFavouriteResult
}
