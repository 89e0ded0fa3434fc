package app.pickup

import app.booking.data.BookingDataEvent
import app.net.ApiResult
import app.net.NetworkClient
import app.result.DataResult
import app.error.DomainError
import app.error.toDomainError
import com.belronex.core.domain.model.address.DomainAddress
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

typealias GeoPoint = geo.GeoPoint

/** The drivers around the pickup as the map draws them. */
typealias DriverMarkersModel = BookingDataEvent

/** A driver near the pickup and where the driver is. */
data class Driver(val id: String, val address: DomainAddress?)

/** The drivers the backend knows near a point. */
interface DriversUseCase {
    suspend fun fetchDrivers(latitude: Double, longitude: Double): DataResult<List<Driver>>
}

/** One driver of GET v1/drivers: its id and position. */
data class DriverResponse(val id: String, val latitude: Double, val longitude: Double)

interface DriversApi {
    @GET("v1/drivers")
    suspend fun fetchDrivers(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Response<List<DriverResponse>>
}

/** The drivers near a point, from the backend (GET v1/drivers?latitude&longitude). */
class DriversNetworkUseCase(private val api: NetworkClient<DriversApi>) : DriversUseCase {
    override suspend fun fetchDrivers(latitude: Double, longitude: Double): DataResult<List<Driver>> =
        when (val result = api.request { api.service.fetchDrivers(latitude, longitude) }) {
            is ApiResult.Success -> DataResult.Success(result.body.orEmpty().map {
                Driver(it.id, DomainAddress(coordinates = geo.GeoPoint(it.latitude, it.longitude)))
            })
            is ApiResult.HttpError -> DataResult.Failure(result.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to get the drivers around"))
        }
}
