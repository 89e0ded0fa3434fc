/*
 * Reverse-geocodes a point with the platform Geocoder, asking for one result and wrapping the
 * outcome in DataResult; the companion maps a platform Address to DomainAddress and builds its
 * coordinate placeId, so each address carries its position twice.
 */
package app.geocoding

import android.content.Context
import android.location.Address
import android.location.Geocoder
import app.error.DomainError
import app.result.DataResult
import com.belronex.core.domain.model.address.DomainAddress
import geo.GeoPoint
import java.io.IOException
import java.util.Locale

/**
 * Names a position with the platform's geocoder (android.location.Geocoder). A position the
 * geocoder has no address for, or a device without a geocoder, is a failure.
 */
class PlatformReverseGeocoder(private val context: Context) : ReverseGeocoder {

    override suspend fun invoke(latitude: Double, longitude: Double): DataResult<DomainAddress?> {
        // Checked before any Geocoder is built, so a device without the service fails at once.
        if (!Geocoder.isPresent()) return DataResult.Failure(DomainError("no geocoder on this device"))
        return try {
            @Suppress("DEPRECATION")
            val found = Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
            // The queried point, not the Address's own, becomes coordinates and placeId: a lookup
            // at 52.5, 13.4 gives "52.5,13.4"; a null or empty list falls to the failure below.
            found?.firstOrNull()?.let { DataResult.Success(it.toDomainAddress(GeoPoint(latitude, longitude))) }
                ?: DataResult.Failure(DomainError("no address at $latitude,$longitude"))
        } catch (e: IOException) {
            DataResult.Failure(DomainError("geocoder unavailable", e.message))
        }
    }

    companion object {
        /** A place id the search and the address lookup share: the coordinates, "lat,lng". */
        fun placeId(point: GeoPoint) = "${point.latitude},${point.longitude}"

        fun Address.toDomainAddress(at: GeoPoint? = null): DomainAddress {
            val point = at ?: GeoPoint(latitude, longitude)
            // Without a first address line, joins street, house number and locality, e.g. "Main St
            // 5, Springfield", or gives an empty string when none are set.
            val line = getAddressLine(0)
                ?: listOfNotNull(thoroughfare?.let { street -> listOfNotNull(street, subThoroughfare).joinToString(" ") }, locality)
                    .joinToString(", ")
            return DomainAddress(
                name = featureName,
                description = line,
                country = countryCode,
                city = locality,
                street = thoroughfare,
                houseNumber = subThoroughfare,
                placeId = placeId(point),
                postalCode = postalCode,
                coordinates = point
            )
        }
    }
}
