package app.coordinator

import address.AddressRepository
import app.place.PlaceId
import app.result.DataResult
import com.belronex.core.domain.model.address.DomainAddress

/**
 * Places by their id ("lat,lng") through the address repository, and the service area as the
 * backend's pickup ETA tells it. An address without a position, or one whose check fails, is not
 * held back (the offer then reports it).
 */
class ServiceAreaAddressSelector(private val addresses: AddressRepository) : AddressSelector {

    override suspend fun geocode(placeId: PlaceId): DataResult<PlaceId> =
        when (val result = addresses.getAddress(placeId.id)) {
            is DataResult.Success -> DataResult.Success(PlaceId(result.data.placeId ?: placeId.id))
            is DataResult.Failure -> result
        }

    /** The route's end, once both of its places are known. */
    override suspend fun calculateRoute(start: PlaceId, destination: PlaceId): DataResult<PlaceId> =
        when (val from = geocode(start)) {
            is DataResult.Success -> geocode(destination)
            is DataResult.Failure -> from
        }

    override suspend fun isCovered(address: DomainAddress): Boolean {
        val at = address.coordinates ?: return true
        return (addresses.checkCoverage(at.latitude, at.longitude) as? DataResult.Success)?.data != false
    }
}
