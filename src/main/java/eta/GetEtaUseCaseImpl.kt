/*
 * Asks the data source for an ETA at a pickup point and passes on only a positive Int. An empty
 * duration, a non-positive duration or a failed request each becomes a Failure with its own
 * DomainError message.
 */
package eta

import app.booking.eta.EtaDataSource
import com.belronex.core.data.model.eta.EtaResponse
import app.error.DomainError
import app.result.DataResult

class GetEtaUseCaseImpl(private val dataSource: EtaDataSource) : EtaUseCase {

    override suspend fun getEtaMinutes(latitude: Double, longitude: Double): DataResult<Int> {
        return when (val response = dataSource.getEta(pickupLatitude = latitude, pickupLongitude = longitude)) {
            is DataResult.Success -> {
                // toInt is applied before the check, so the check sees the converted value. A
                // duration of 0 or below gives the "greater than 0" failure, and a null duration
                // skips this block.
                val durationMinutes = response.value.duration?.let {
                    if (it.toInt() > 0) return@let DataResult.Success(it.toInt())
                    else return@let DataResult.Failure(
                        DomainError("Invalid Eta value returned from data source - value must be greater than 0")
                    )
                }
                durationMinutes
                    ?: DataResult.Failure(DomainError("Invalid Eta value returned from data source"))
            }
            is DataResult.Failure -> {
                // The data source's own error is dropped here, so callers see only this generic
                // message.
                DataResult.Failure(DomainError("Error fetching eta from data source"))
            }
        }
    }
}
