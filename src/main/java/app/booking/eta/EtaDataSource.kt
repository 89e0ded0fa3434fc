/*
 * Abstraction for fetching the pickup ETA as a DataResult success or failure.
 */
package app.booking.eta

import com.belronex.core.data.model.eta.EtaResponse

import app.result.DataResult

interface EtaDataSource {
    suspend fun getEta(pickupLatitude: Double, pickupLongitude: Double): DataResult<EtaResponse>
}
