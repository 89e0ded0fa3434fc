package suggestion

import com.belronex.core.domain.model.address.DomainAddress

/**
 * One autocomplete suggestion: its place id and the address, whose coordinates may still be
 * missing until the place details are fetched.
 */
data class AddressSuggestion(val id: String, val address: DomainAddress)
