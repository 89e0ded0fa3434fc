package app.fare

import app.result.DataResult
import fare.model.DomainFare
import offers.model.Offer

/**
 * Loads the fare of one offer for the route of the booking being put together.
 */
interface OfferFareLoader {
    suspend fun fetchFare(offer: Offer): DataResult<DomainFare>
}
