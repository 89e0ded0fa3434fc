package device

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface DeviceApi {

    /** This device's push token, for the signed-in user. */
    @PUT("v1/devices/me")
    suspend fun updateDevice(@Body body: DeviceBody): Response<Void>

    data class DeviceBody(val pushToken: String)
}
