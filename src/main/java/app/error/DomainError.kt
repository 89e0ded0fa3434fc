package app.error

/**
 * An error as the app's domain sees it: a message for the user or the log, what caused it, and
 * the backend's error code when it sent one.
 */
open class DomainError(val message: String? = null, val cause: String? = null, val code: String? = null)
