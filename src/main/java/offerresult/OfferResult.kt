package offerresult

import app.error.DomainError
import offers.model.Offer

/**
 * The outcome of fetching an offer: one was found, none is available, or the fetch failed.
 */
sealed class OfferResult {
    data class Success(val offer: Offer) : OfferResult()
    object Empty : OfferResult()
    data class Failure(val error: DomainError) : OfferResult()
}
