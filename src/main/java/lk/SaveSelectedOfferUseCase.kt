package lk

import app.result.ActionResult
import offers.model.Offer

/**
 * Stores the offer chosen for the booking being placed; null clears the choice.
 */
interface SaveSelectedOfferUseCase {
    suspend operator fun invoke(offer: Offer?): ActionResult
}
