/*
 * Fetches the fleets, takes the first offer of the first fleet and accepts it through
 * AcceptOfferUseCase, mapping each outcome to an OfferResult.
 */
package app.booking.usecase

import acceptoffer.AcceptOfferUseCase
import app.error.DomainError
import fleets.FleetsFetcher
import offerresult.OfferResult
import app.result.ActionResult
import result.Result

class FetchAndSaveOfferUseCase(
    private val fetcher: FleetsFetcher,
    private val saver: AcceptOfferUseCase
) : OfferFetcher {
    override suspend fun fetchOffer(): OfferResult {
        return fetcher.fetchFleets().let { result ->
            when (result) {
                is Result.Success -> {
                    // Only fleets[0] is checked: with fleets [A with no offers, B with 2 offers]
                    // this still fails with "No delivery offer found".
                    if (result.data.fleets.isNotEmpty() && result.data.fleets[0].offers.isNotEmpty()) {
                        val offer = result.data.fleets[0].offers.first()
                        // The offer is returned as Success only after acceptOffer redirects
                        // successfully; a redirect failure becomes a Failure without the offer.
                        saver.acceptOffer(offer).let {
                            when (it) {
                                is ActionResult.RedirectResultSuccess -> OfferResult.Success(offer)
                                is ActionResult.RedirectResultFailure -> OfferResult.Failure(
                                    DomainError("Could not save offer to current booking")
                                )
                            }
                        }
                    } else {
                        OfferResult.Failure(DomainError("No delivery offer found"))
                    }
                }

                is Result.Empty -> OfferResult.Empty

                else -> OfferResult.Failure(DomainError("Unable to fetch fleets"))
            }
        }
    }
}
