/*
 * Contract for handling a booking request as a suspending action that returns an ActionResult.
 */
package requests

import app.result.ActionResult
import domain.Booking

interface RequestHandler {
    suspend fun handle(request: Booking): ActionResult
}
