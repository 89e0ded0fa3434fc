package country

import app.model.ValidationOptions

/**
 * A country as the card address needs it: its ISO code and whether its addresses have postal codes.
 */
data class CountryDetails(
    val countryCode: String? = null,
    val hasPostalCode: Boolean = true
) : ValidationOptions
