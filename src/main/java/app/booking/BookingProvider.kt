package app.booking

import app.result.DataResult
import fare.model.DomainFare

/**
 * The fare of the booking being put together.
 */
internal interface BookingProvider {
    suspend fun execute(): DataResult<DomainFare>
}
