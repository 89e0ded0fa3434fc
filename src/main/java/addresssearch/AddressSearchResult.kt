package addresssearch

import app.error.DomainError
import suggestion.AddressSuggestion

/**
 * Outcome of an address search: the suggestions with the source that gave them, a failure, or
 * still loading.
 */
sealed class AddressSearchResult {
    data class Success(val data: AddressSearch) : AddressSearchResult()
    data class Failure(val error: DomainError?) : AddressSearchResult()
    object Loading : AddressSearchResult()
}

/**
 * The suggestions found and where they came from (e.g. "google").
 */
data class AddressSearch(val addresses: List<AddressSuggestion>, val source: String?)
