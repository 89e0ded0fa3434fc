package selection

import com.belronex.core.domain.model.address.DomainAddress

/**
 * Stores the address picked on a search screen as one leg of the order (pickup or destination).
 * A null address clears that leg.
 */
fun interface SelectAddressUseCase {
    suspend fun select(address: DomainAddress?)
}
