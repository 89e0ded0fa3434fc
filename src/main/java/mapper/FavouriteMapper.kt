/*
 * Builds a DomainFavourite from a FavouriteResponse. The type string is matched exactly against
 * the enum names. The address fields are copied even when the address is missing, in which case
 * each of them is null.
 */
package mapper

import com.belronex.core.data.model.favourites.FavouriteResponse
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import geo.GeoPoint

/**
 * Maps favourites between the API's models and the domain's.
 */
object FavouriteMapper {

    /** An unknown or missing type reads as CUSTOM. */
    fun toDomain(response: FavouriteResponse): DomainFavourite = DomainFavourite(
        id = response.id,
        type = DomainFavouriteType.values().firstOrNull { it.name == response.type } ?: DomainFavouriteType.CUSTOM,
        name = response.name,
        address = response.address.let { address ->
            DomainAddress(
                name = address?.name,
                description = address?.description,
                coordinates = ifBoth(address?.latitude, address?.longitude)
            )
        }
    )

    /**
     * Coordinates need both values: latitude 52.1 with a null longitude gives null, not a partial
     * point.
     */
    private fun ifBoth(latitude: Double?, longitude: Double?): GeoPoint? =
        if (latitude != null && longitude != null) GeoPoint(latitude, longitude) else null
}
