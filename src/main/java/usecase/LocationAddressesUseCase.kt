package usecase

import addresssearch.AddressSearchResult

/**
 * Address autocomplete: the places matching what the user typed, within a country.
 */
interface LocationAddressesUseCase {
    suspend fun getAddresses(text: String, countryCode: String): AddressSearchResult
}
