package device

import app.net.ApiResult
import app.net.NetworkClient

/**
 * Registers this device's current push token ([token], null when there is none) with the
 * backend for the signed-in user. True when the backend has it.
 */
class NotificationTokenUseCase(
    private val token: () -> String?,
    private val api: NetworkClient<DeviceApi>
) {
    suspend fun execute(): Boolean {
        val current = token() ?: return false
        return api.call { api.service.updateDevice(DeviceApi.DeviceBody(current)) } is ApiResult.Success
    }
}
