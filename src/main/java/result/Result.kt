/*
 * Outcome of a fleet lookup: data, nothing found, or a domain error.
 */
package result

import app.error.DomainError
import fleet.Fleet

sealed class Result {
    data class Success(val data: Fleet) : Result()
    object Empty : Result()
    data class Error(val error: DomainError) : Result()
}
