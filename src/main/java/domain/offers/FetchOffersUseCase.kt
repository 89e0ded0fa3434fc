package domain.offers

import app.result.DataResult
import offers.model.Offer

/**
 * Returns the offer currently selected for the booking being placed.
 */
interface FetchOffersUseCase {
    suspend operator fun invoke(): DataResult<Offer>
}
