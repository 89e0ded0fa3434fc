/*
 * Answers address searches from the platform geocoder. Blank text and a device without a geocoder
 * return early without a lookup. Otherwise each match that has coordinates and fits the country
 * filter becomes a suggestion. An IOException from the lookup is turned into a failure result
 * rather than thrown.
 */
package usecase

import addresssearch.AddressSearch
import addresssearch.AddressSearchResult
import android.content.Context
import android.location.Geocoder
import app.error.DomainError
import app.geocoding.PlatformReverseGeocoder.Companion.placeId
import app.geocoding.PlatformReverseGeocoder.Companion.toDomainAddress
import geo.GeoPoint
import java.io.IOException
import java.util.Locale
import suggestion.AddressSuggestion

/**
 * Address search with the platform's geocoder: up to [MAX_RESULTS] places matching the text, in
 * the given country. Each suggestion's id is its place id ("lat,lng").
 */
class GeocoderAddressesUseCase(private val context: Context) : LocationAddressesUseCase {

    override suspend fun getAddresses(text: String, countryCode: String): AddressSearchResult {
        // Blank text yields Loading rather than an empty success, so no lookup is made.
        if (text.isBlank()) return AddressSearchResult.Loading
        if (!Geocoder.isPresent()) return AddressSearchResult.Failure(DomainError("no geocoder on this device"))
        return try {
            // The blocking, deprecated lookup by name is used, and a null list counts as no
            // matches.
            @Suppress("DEPRECATION")
            val found = Geocoder(context, Locale.getDefault()).getFromLocationName(text, MAX_RESULTS).orEmpty()
            // Places without both coordinates are dropped. A blank requested code, or a place with
            // no country code, passes the country check, and codes are compared ignoring case.
            val suggestions = found
                .filter { it.hasLatitude() && it.hasLongitude() }
                .filter { countryCode.isBlank() || it.countryCode == null || it.countryCode.equals(countryCode, ignoreCase = true) }
                .map {
                    val point = GeoPoint(it.latitude, it.longitude)
                    AddressSuggestion(placeId(point), it.toDomainAddress(point))
                }
            AddressSearchResult.Success(AddressSearch(suggestions, SOURCE))
        } catch (e: IOException) {
            // Only IOException is caught here, and its message goes into the error.
            AddressSearchResult.Failure(DomainError("geocoder unavailable", e.message))
        }
    }

    private companion object {
        const val MAX_RESULTS = 5
        const val SOURCE = "geocoder"
    }
}
