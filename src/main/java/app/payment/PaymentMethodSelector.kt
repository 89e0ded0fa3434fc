/*
 * Contract for choosing a payment method by id, as a suspending call reporting an ActionResult.
 */
package app.payment

import app.result.ActionResult

interface PaymentMethodSelector {

    suspend fun selectPaymentMethod(id: String): ActionResult
}
