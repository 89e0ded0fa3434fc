/*
 * A single suspend operation that yields an offer as an OfferResult; FetchAndSaveOfferUseCase
 * implements it.
 */
package app.booking.usecase

import offerresult.OfferResult

interface OfferFetcher {
    suspend fun fetchOffer(): OfferResult
}
