package result

import app.error.DomainError
import fleet.Fleet

/**
 * The fleets serving the booking's addresses: Unavailable when none serves them, Error when they
 * could not be fetched.
 */
sealed class FleetsResult {
    data class Success(val fleets: Fleet) : FleetsResult()
    object Unavailable : FleetsResult()
    data class Error(val error: DomainError?) : FleetsResult()
}
