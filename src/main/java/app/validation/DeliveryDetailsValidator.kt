package app.validation

import app.error.DomainError
import app.model.DeliveryDetails
import app.result.ActionResult
import org.threeten.bp.ZonedDateTime

/** A delivery order needs its pickup and drop-off, and a time for later that has not passed. */
object DeliveryDetailsValidator : FieldValidator {

    override suspend fun validate(details: DeliveryDetails?): ActionResult = when {
        details?.address?.origin == null || details.address.destination == null ->
            ActionResult.RedirectResultFailure(DomainError("A delivery needs its pickup and drop-off"))
        details.time?.isBefore(ZonedDateTime.now()) == true ->
            ActionResult.RedirectResultFailure(DomainError("The delivery time has passed"))
        else -> ActionResult.RedirectResultSuccess
    }
}
