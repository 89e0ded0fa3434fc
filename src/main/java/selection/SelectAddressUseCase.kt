package selection

import com.belronex.core.domain.model.address.DomainAddress

/**
 * Takes an address as the one chosen for a field of the booking being put together; the use case
 * decides which field.
 */
interface SelectAddressUseCase {
    suspend fun select(address: DomainAddress?)
}
