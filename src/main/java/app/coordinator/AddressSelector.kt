package app.coordinator

import app.place.PlaceId
import com.belronex.core.domain.model.address.DomainAddress
import app.result.DataResult

/**
 * Resolves places for the booking coordinator: a place by its id, the place a route leads to, and
 * whether an address lies in the service area.
 */
interface AddressSelector {
    suspend fun calculateRoute(start: PlaceId, destination: PlaceId): DataResult<PlaceId>
    suspend fun geocode(placeId: PlaceId): DataResult<PlaceId>
    suspend fun isCovered(address: DomainAddress): Boolean
}
