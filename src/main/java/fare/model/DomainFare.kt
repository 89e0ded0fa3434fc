/*
 * Fare result with optional exact, rounded, ranged and surge prices, tagged by its type.
 */
package fare.model

import fare.surge.SurgePrice

data class DomainFare(
    val price: Double?,
    val roundedPrice: Double?,
    val priceRange: DomainFareRange?,
    val surgePrice: SurgePrice?,
    val type: FareType
)
