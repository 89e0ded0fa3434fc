/*
 * Declares a suspending source of a delivery type, reported as a DataResult.
 */
package app.booking.delivery

import app.booking.DeliveryType
import app.result.DataResult

interface DeliveryTypeFetcher {

    suspend fun fetchDeliveryType(): DataResult<DeliveryType>
}
