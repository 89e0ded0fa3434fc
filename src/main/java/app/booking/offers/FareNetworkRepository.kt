package app.booking.offers

import androidx.appcompat.widget.m_2
import app.error.DomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.DataResult
import com.belronex.core.data.model.fare.FetchFareRequestBody
import fare.model.DomainFare
import fare.repository.FareRepository

/** Fares from the backend; a refused fare carries the backend's error. */
internal class FareNetworkRepository(private val api: NetworkClient<OfferApi>) : FareRepository {

    override suspend fun fetchFare(fareRequest: FetchFareRequestBody): DataResult<DomainFare> =
        when (val result = api.call { api.service.fetchFare(fareRequest) }) {
            is ApiResult.Success -> result.body?.let { DataResult.Success(it) }
                ?: DataResult.Failure(DomainError("network error - no fare"))
            is ApiResult.HttpError -> DataResult.Failure(m_2.t(result.errorBody))
            else -> DataResult.Failure(DomainError("network error - unable to fetch the fare"))
        }
}
