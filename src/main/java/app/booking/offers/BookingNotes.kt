/*
 * Keeps the driver's note on the booking draft and tells whether that draft is booked yet. The
 * note is set on a fresh copy of the draft, so its other fields stay.
 */
package app.booking.offers

import alravel.BookingStatusSource
import alravel.FlightNumberResult
import alravel.UpdateNotesUseCase
import app.booking.submit.CurrentBookingDraft
import app.error.DomainError
import app.result.ActionResult
import app.result.DataResult

/** The note to the driver, kept on the booking being put together. */
class BookingNotes(private val draft: CurrentBookingDraft) : BookingStatusSource, UpdateNotesUseCase {

    override suspend fun getBookingStatus(): FlightNumberResult {
        val booking = (draft.getBooking() as? DataResult.Success)?.data ?: return FlightNumberResult.NotFound
        // An id marks a booking already made (Existing); without one it is still being put
        // together (Found).
        return if (booking.id != null) FlightNumberResult.Existing(booking) else FlightNumberResult.Found(booking)
    }

    override suspend fun invoke(notes: String?): ActionResult {
        val booking = (draft.getBooking() as? DataResult.Success)?.data
            ?: return ActionResult.Failure(DomainError("No booking to keep the note on"))
        draft.handle(booking.copy(notes = notes))
        return ActionResult.RedirectResultSuccess
    }
}
