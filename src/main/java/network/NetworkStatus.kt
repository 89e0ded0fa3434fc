package network

/**
 * The state of the connection to the backend as the screens show it.
 */
sealed interface NetworkStatus

/** The connection was lost and is being set up again. */
object Connecting : NetworkStatus
