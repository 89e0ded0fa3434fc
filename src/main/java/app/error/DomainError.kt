package app.error

/**
 * An error as the app's domain sees it: a message for the user or the log, and what caused it.
 */
open class DomainError(val message: String? = null, val cause: String? = null)
