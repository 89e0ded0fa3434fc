package cards

import app.result.DataResult
import newpayment.NewPaymentMethod

/**
 * Sets up a new card with the backend.
 */
interface CardRepository {
    /** The card with the id and token (setup secret) the backend gave it. */
    suspend fun addCard(paymentMethod: NewPaymentMethod): DataResult<NewPaymentMethod>
}
