package favourites.network

import com.belronex.core.data.model.favourites.FavouriteAddress
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.error.DomainError
import app.error.toDomainError
import favouritemodel.FavouritesData
import favourite.FavouriteRepository
import mapper.FavouriteMapper
import app.net.ApiResult
import app.net.NetworkClient
import app.result.ActionResult
import app.result.DataResult
import savefavourite.SaveFavouriteResult

class FavouritesNetworkDataSource(
    private val service: NetworkClient<FavouritesService>
) : FavouriteRepository {

    /**
     * Response<Void> has no body, so a Success maps straight to RedirectResultSuccess, and every
     * ApiResult variant other than Success and HttpError gets a generic DomainError.
     */
    override suspend fun createFavourite(favouriteRequestBody: FavouriteRequestBody): ActionResult =
        when (val response = service.call { service.api.createFavourite(favouriteRequestBody) }) {
            is ApiResult.Success -> ActionResult.RedirectResultSuccess
            is ApiResult.HttpError -> ActionResult.RedirectResultFailure(
                response.errorBody.toDomainError()
            )
            else -> ActionResult.RedirectResultFailure(
                DomainError("network error - unable to create favourite")
            )
        }

    override suspend fun editFavourite(favouriteId: String, favouriteRequestBody: FavouriteRequestBody): ActionResult =
        when (val response = service.call { service.api.editFavourite(favouriteId, favouriteRequestBody) }) {
            is ApiResult.Success -> ActionResult.RedirectResultSuccess
            is ApiResult.HttpError -> ActionResult.RedirectResultFailure(
                response.errorBody.toDomainError()
            )
            else -> ActionResult.RedirectResultFailure(
                DomainError("network error - unable to edit favourite")
            )
        }

    override suspend fun deleteFavourite(favouriteId: String): ActionResult =
        when (val response = service.call { service.api.deleteFavourite(favouriteId) }) {
            is ApiResult.Success -> ActionResult.RedirectResultSuccess
            is ApiResult.HttpError -> ActionResult.RedirectResultFailure(
                response.errorBody.toDomainError()
            )
            else -> ActionResult.RedirectResultFailure(
                DomainError("network error - unable to delete favourite")
            )
        }

    /**
     * The page and maxPerPage values go unchecked into the query parameters.
     */
    override suspend fun fetchFavourites(page: Int, maxPerPage: Int): DataResult<FavouritesData> =
        when (val response = service.call { service.api.fetchFavourites(page, maxPerPage) }) {
            is ApiResult.Success ->
                when (val responseBody = response.body) {
                    // A successful call with no body is still reported as a failure, so callers
                    // never receive an empty FavouritesData built from a missing body.
                    null -> DataResult.Failure(
                        DomainError("network error - unexpected null response body")
                    )
                    else ->
                        DataResult.Success(
                            FavouritesData(
                                // we treat blank id locations as null locations
                                home = responseBody.home?.takeIf { !it.id.isNullOrBlank() }?.let { FavouriteMapper.toDomain(it) },
                                work = responseBody.work?.takeIf { !it.id.isNullOrBlank() }?.let { FavouriteMapper.toDomain(it) },
                                customs = responseBody.customs?.filter { !it.id.isNullOrBlank() }?.map { FavouriteMapper.toDomain(it) }.orEmpty()
                            )
                        )
            }
            is ApiResult.HttpError -> DataResult.Failure(
                response.errorBody.toDomainError()
            )
            else -> DataResult.Failure(
                DomainError("network error - unable to fetch favourites")
            )
        }

    /**
     * Creates the favourite under the given name. The server's limit error becomes LimitReached.
     */
    override suspend fun saveFavourite(
        address: DomainAddress,
        type: DomainFavouriteType,
        customName: String?
    ): SaveFavouriteResult {
        // The enum constant's name is sent as the type. A null customName is sent as null, and
        // when coordinates are absent both latitude and longitude are sent as null.
        val body = FavouriteRequestBody(
            type = type.name,
            name = customName,
            address = FavouriteAddress(
                address.name, address.description, address.coordinates?.latitude, address.coordinates?.longitude
            )
        )
        // The code compares error?.cause with LIMIT_REACHED. A cause of FAVOURITE-LIMIT-REACHED
        // gives LimitReached, while any other cause or a null error gives Failed carrying that
        // error. createFavourite only returns the two matched variants, so the else branch is
        // never reached from it.
        return when (val result = createFavourite(body)) {
            is ActionResult.RedirectResultSuccess -> SaveFavouriteResult.Saved
            is ActionResult.RedirectResultFailure ->
                if (result.error?.cause == LIMIT_REACHED) SaveFavouriteResult.LimitReached
                else SaveFavouriteResult.Failed(result.error)
            else -> SaveFavouriteResult.Failed(null)
        }
    }

    private companion object {
        /**
         * This is an exact, case-sensitive match against the cause of the DomainError parsed from
         * the HTTP error body.
         */
        const val LIMIT_REACHED = "FAVOURITE-LIMIT-REACHED"
    }
}
