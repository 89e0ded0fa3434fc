package domain.booking

import app.result.ActionResult
import offers.model.Offer

/**
 * Sets the given offer on the booking being placed.
 */
interface AcceptOfferUseCase {
    suspend operator fun invoke(offer: Offer): ActionResult
}
