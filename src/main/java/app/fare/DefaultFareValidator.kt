/*
 * Checks that a fare has a positive price for its type; a missing price counts as zero and fails.
 */
package app.fare

import fare.model.DomainFare
import fare.model.FareType

class DefaultFareValidator : FareValidator {
    override fun isValid(fare: DomainFare): Boolean = when (fare.type) {
        FareType.FIXED -> (fare.price ?: 0.0) > 0.0
        FareType.ESTIMATE -> (fare.roundedPrice ?: 0.0) > 0.0
        FareType.RANGE -> {
            val prices = fare.priceRange ?: return false
            // A range of 5 to 5 fails, because the bounds must strictly increase.
            prices.minimumPrice > 0 && prices.maximumPrice > 0 && prices.minimumPrice < prices.maximumPrice
        }
    }
}
