package requests

/**
 * Processes one Booking and reports the outcome as an ActionResult.
 */
interface RequestHandler {
    suspend fun handle(request: Booking): ActionResult
}
