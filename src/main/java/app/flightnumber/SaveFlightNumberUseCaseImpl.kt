/*
 * Writes a flight number onto the current booking and passes the changed booking to the request
 * handler. The handler's result becomes the save result.
 */
package app.flightnumber

import app.error.DomainError
import app.model.FlightNumberResult
import app.result.ActionResult
import requests.RequestHandler
import app.booking.BookingStatusSource

class SaveFlightNumberUseCaseImpl(
    private val flightNumberRepository: BookingStatusSource,
    private val bookingRepository: RequestHandler
) : SaveFlightNumberUseCase {

    override suspend fun save(flightNumber: String): ActionResult {
        // Having no current booking and failing to load it both give the same generic failure, so
        // callers cannot tell the two apart.
        return when (val result = flightNumberRepository.getCurrentBooking()) {
            is FlightNumberResult.Success -> result.booking.apply {
                // apply changes the fetched booking object itself before handing it on, so the
                // change stays on that object even if handling then fails.
                this.flightNumber = flightNumber
            }.let {
                bookingRepository.handle(it)
            }
            is FlightNumberResult.NoCurrentBooking,
            is FlightNumberResult.Failure ->
                ActionResult.Failure(
                    DomainError("Unable to save flight number for current booking.")
                )
        }
    }
}
