/*
 * Fetches a ride's fare from the backend and turns each network outcome into a DataResult: the
 * fare, the backend's error, or a generic failure.
 */
package fare.repository

import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.DataResult
import com.belronex.core.data.model.fare.FetchFareRequestBody
import fare.model.DomainFare

/**
 * FareRepository over the backend (POST v1/fares).
 */
internal class FareNetworkRepository(private val client: NetworkClient<FareApi>) : FareRepository {

    /**
     * A success with an empty body is a failure, not a null fare; an HTTP error maps its error
     * body; every other result gets the generic message.
     */
    override suspend fun fetchFare(fareRequest: FetchFareRequestBody): DataResult<DomainFare> =
        when (val result = client.call { client.service.fetchFare(fareRequest) }) {
            is ApiResult.Success -> result.body?.let { DataResult.Success(it) }
                ?: DataResult.Failure(DomainError("network error - unexpected null response body"))
            is ApiResult.HttpError -> DataResult.Failure(result.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to fetch the fare"))
        }
}
