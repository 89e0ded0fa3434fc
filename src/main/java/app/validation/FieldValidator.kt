package app.validation

import app.model.DeliveryDetails
import app.result.ActionResult

/**
 * Checks a delivery order before it is sent: RedirectResultSuccess when it can go,
 * RedirectResultFailure with the reason when not (null details: the order lacks an address).
 */
fun interface FieldValidator {
    suspend fun validate(details: DeliveryDetails?): ActionResult
}
