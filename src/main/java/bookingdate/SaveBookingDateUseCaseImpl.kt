/*
 * Fetches the current booking through the status source, sets its date to the given time, which
 * may be null, and returns the request handler's result for that booking; any non-success fetch
 * returns RedirectResultFailure(null) without saving.
 */
package bookingdate

import bookingstatus.BookingStatusSource
import app.result.ActionResult
import time.EventTime
import result.FlightNumberResult
import requests.RequestHandler

class SaveBookingDateUseCaseImpl(
    private val bookingDataSource: BookingStatusSource,
    private val bookingDateSaver: RequestHandler
) : SaveBookingDateUseCase {

    override suspend fun save(date: EventTime?): ActionResult {
        return when (val flightNumberResult = bookingDataSource.fetchFlightNumber()) {
            is FlightNumberResult.Success -> {
                val domainBooking = flightNumberResult.booking
                // The fetched booking object is changed in place before it is handed on.
                domainBooking.date = date
                bookingDateSaver.handle(domainBooking)
            }

            else -> ActionResult.RedirectResultFailure(null)
        }
    }
}
