package app.geocoding

import app.result.DataResult
import com.belronex.core.domain.model.address.DomainAddress

/**
 * The address at a point, null when there is none.
 */
fun interface ReverseGeocoder {
    suspend operator fun invoke(latitude: Double, longitude: Double): DataResult<DomainAddress?>
}
