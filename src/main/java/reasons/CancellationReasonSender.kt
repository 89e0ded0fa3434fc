package reasons

import app.result.ActionResult

/**
 * Gives the backend the reason a cancelled booking was cancelled for.
 */
fun interface CancellationReasonSender {
    suspend fun send(reason: BookingReason): ActionResult
}
