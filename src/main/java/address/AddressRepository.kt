package address

import app.result.DataResult
import com.belronex.core.domain.model.address.DomainAddress

/**
 * Place details: the full address, with coordinates, of a suggestion's place id.
 */
interface AddressRepository {
    suspend fun getAddress(placeId: String): DataResult<DomainAddress>

    /** Whether rides can be booked from the given point. */
    suspend fun checkCoverage(latitude: Double, longitude: Double): DataResult<Boolean>
}
