/*
 * Chains a booking update and a confirmation into one suspend call and turns either step's failure
 * into a DomainError Failure, so callers get a single DataResult.
 */
package app.booking.confirm

import confirmation.BookingUseCase
import app.error.DomainError
import model.Booking
import requests.RequestHandler
import app.result.ActionResult
import app.result.DataResult

/**
 * Updates and confirm the booking in 2 consecutive steps:
 * 1. Updating the current booking,
 * 2. Confirms the updated booking and retrieve it back.
 */
internal class UpdateAndConfirmCurrentBookingUseCase(
    private val bookingUpdater: RequestHandler,
    private val bookingConfirmer: BookingUseCase,
) : UpdateAndConfirmCurrentBooking {

    override suspend fun updateAndConfirm(booking: Booking): DataResult<Booking> {
        // The when needs no else branch, so these two ActionResult outcomes must cover every case.
        return when (bookingUpdater.handle(booking)) {
            is ActionResult.RedirectResultSuccess -> {
                // Confirm takes no booking and runs only after the update succeeds, so it relies
                // on the update having been applied first.
                when (val result = bookingConfirmer.confirm()) {
                    is DataResult.Success -> {
                        DataResult.Success(result.value)
                    }

                    is DataResult.Failure -> {
                        // The confirmer's own error is dropped and replaced by a fixed message.
                        DataResult.Failure(DomainError("Failed to confirm booking"))
                    }
                }
            }

            is ActionResult.RedirectResultFailure -> {
                DataResult.Failure(DomainError("Unable to update booking before confirming"))
            }
        }
    }
}
