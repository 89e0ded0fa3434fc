package app.result

import app.error.DomainError

/**
 * The outcome of an action that yields no data.
 */
sealed class ActionResult {
    object Success : ActionResult()
    data class Failure(val error: DomainError?) : ActionResult()
    object RedirectResultSuccess : ActionResult()
    data class RedirectResultFailure(val error: DomainError?) : ActionResult()
}
