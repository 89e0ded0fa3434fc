/*
 * Suspending contract that returns an estimated pickup time for a pair of coordinates.
 */
package eta

import app.result.DataResult

interface EtaUseCase {
    suspend fun getEtaMinutes(latitude: Double, longitude: Double): DataResult<Int>
}
