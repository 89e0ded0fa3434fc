package app.booking.offers

import app.booking.BookingStatusSource
import app.booking.submit.CurrentBookingDraft
import app.error.DomainError
import app.model.FlightNumberResult
import app.result.ActionResult
import app.result.DataResult
import customfielddata.CustomFields
import customfieldsave.SaveCustomFieldsUseCase

/**
 * What a business account's booking carries, kept on the booking being put together: its custom
 * fields (refused while a required one is left empty) and its department; and the flight number,
 * which SaveFlightNumberUseCaseImpl saves on the booking read here.
 */
class BookingFields(private val draft: CurrentBookingDraft) : BookingStatusSource, SaveCustomFieldsUseCase {

    override suspend fun getCurrentBooking(): FlightNumberResult =
        (draft.getBooking() as? DataResult.Success)?.data?.let { FlightNumberResult.Success(it) } ?: FlightNumberResult.NoCurrentBooking

    override suspend fun invoke(customFields: CustomFields): ActionResult {
        customFields.fields.firstOrNull { it.required && it.input.isNullOrBlank() }?.let {
            return ActionResult.Failure(DomainError("${it.label()} is required"))
        }
        val booking = (draft.getBooking() as? DataResult.Success)?.data ?: return ActionResult.Failure(DomainError("No booking"))
        draft.handle(booking.copy(customFields = customFields.fields.associate { it.id to it.input }))
        return ActionResult.RedirectResultSuccess
    }

    suspend fun saveDepartment(department: String): ActionResult {
        val booking = (draft.getBooking() as? DataResult.Success)?.data ?: return ActionResult.Failure(DomainError("No booking"))
        return draft.handle(booking.copy(department = department))
    }
}
