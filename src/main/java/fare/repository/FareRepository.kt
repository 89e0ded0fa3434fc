/*
 * Contract for fetching a fare for a request body, with the result wrapped in DataResult.
 */
package fare.repository

import app.result.DataResult
import com.belronex.core.data.model.fare.FetchFareRequestBody
import fare.model.DomainFare

internal interface FareRepository {

    suspend fun fetchFare(fareRequest: FetchFareRequestBody): DataResult<DomainFare>
}
