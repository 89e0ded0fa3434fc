/*
 * Contract for reading the current booking's waiting type asynchronously.
 */
package app.booking.waitingtype

import model.WaitingType
import app.result.DataResult

interface GetBookingWaitingTypeUseCase {
    suspend fun getWaitingType(): DataResult<WaitingType>
}
