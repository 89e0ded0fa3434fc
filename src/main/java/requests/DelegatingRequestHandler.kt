/*
 * Handles a booking request by passing it straight to the repository's submit and returning that
 * result unchanged.
 */
package requests

import app.result.ActionResult
import domain.Booking

class DelegatingRequestHandler(private val delegate: BookingRepository) : RequestHandler {
    override suspend fun handle(request: Booking): ActionResult {
        return delegate.submit(request)
    }
}
