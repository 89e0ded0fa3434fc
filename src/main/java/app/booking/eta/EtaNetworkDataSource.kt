package app.booking.eta


import com.belronex.core.data.model.eta.EtaResponse

import app.error.DomainError
import app.error.toDomainError

import app.result.DataResult

import app.net.ApiResult
import app.net.NetworkClient

internal class EtaNetworkDataSource(
    private val api: NetworkClient<EtaApi>
): EtaDataSource {

    /**
     * Success with a null body still counts as a failure. HTTP errors pass their error body to
     * toDomainError. Any other result gets a generic error.
     */
    override suspend fun getEta(pickupLatitude: Double, pickupLongitude: Double): DataResult<EtaResponse> =
        when (val result = api.request { api.service.fetchEta(pickupLatitude, pickupLongitude) }) {
            is ApiResult.Success -> {
                val body = result.body
                when {
                    body != null -> DataResult.Success(body)
                    else -> DataResult.Failure(DomainError("network response error - invalid null response body"))
                }
            }
            is ApiResult.HttpError -> DataResult.Failure(result.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to get eta"))
        }
}
