package app.navigation

import app.result.DataResult

/**
 * Tells whether payment authorization polls the booking status (true) or completes at once (false).
 */
interface NavigationEventHandler {
    suspend fun isEnabled(): DataResult<Boolean>
}
