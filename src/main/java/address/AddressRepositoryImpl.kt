package address

import app.booking.eta.EtaDataSource
import app.error.DomainError
import app.geocoding.ReverseGeocoder
import app.result.DataResult
import com.belronex.core.domain.model.address.DomainAddress

/**
 * A place by its id ("lat,lng", as the address search gives it) named by the reverse geocoder,
 * and the service area: a position is covered when the backend has a pickup ETA for it
 * (GET v1/eta/pickup), and not covered when it answers ETA-NO-COVERAGE (the error mapping keeps
 * the server's code as the error's cause).
 */
class AddressRepositoryImpl(
    private val reverseGeocoder: ReverseGeocoder,
    private val etaDataSource: EtaDataSource
) : AddressRepository {

    override suspend fun getAddress(placeId: String): DataResult<DomainAddress> {
        val parts = placeId.split(',').mapNotNull { it.trim().toDoubleOrNull() }
        if (parts.size != 2) return DataResult.Failure(DomainError("unknown place $placeId"))
        return when (val result = reverseGeocoder(parts[0], parts[1])) {
            is DataResult.Success -> result.value?.let { DataResult.Success(it.copy(placeId = placeId)) }
                ?: DataResult.Failure(DomainError("no address for $placeId"))
            is DataResult.Failure -> result
        }
    }

    override suspend fun checkCoverage(latitude: Double, longitude: Double): DataResult<Boolean> =
        when (val result = etaDataSource.getEta(latitude, longitude)) {
            is DataResult.Success -> DataResult.Success(true)
            is DataResult.Failure ->
                if (NO_COVERAGE == (result.error?.code ?: result.error?.cause)) DataResult.Success(false) else result
        }

    private companion object {
        const val NO_COVERAGE = "ETA-NO-COVERAGE"
    }
}
