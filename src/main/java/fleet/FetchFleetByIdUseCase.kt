package fleet

import app.result.DataResult
import com.belronex.core.domain.model.booking.DomainFleet

/**
 * Returns the fleet with the given id, wrapped in a DataResult.
 */
interface FetchFleetByIdUseCase {
    suspend fun fetchFleet(fleetId: String): DataResult<DomainFleet>
}
