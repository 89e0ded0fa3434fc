package app.fare

import app.result.DataResult
import fare.model.DomainFare

/**
 * Loads the fare for the route of the booking being prepared.
 */
internal interface FareLoader {
    suspend fun execute(): DataResult<DomainFare>
}
