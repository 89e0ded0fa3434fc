/*
 * Performs the features request through a NetworkClient and maps its ApiResult into a DataResult.
 */
package app.features

import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.DataResult
import com.belronex.core.data.model.configuration.Features

class FeaturesNetworkDataSource(
    private val serviceProvider: NetworkClient<FeaturesApi>
) : FeaturesDataSource {

    override suspend fun fetchFeatures(): DataResult<Features> {
        return when(val response = serviceProvider.call { serviceProvider.service.fetchFeatures() }) {
            is ApiResult.Success -> when (val body = response.body) {
                // A successful response with no body is treated as a failure rather than passing
                // null on.
                null -> DataResult.Failure(DomainError("network error - unexpected null response body"))
                else -> DataResult.Success(body)
            }
            is ApiResult.HttpError -> DataResult.Failure(response.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error"))
        }
    }

}
