package logout

import app.result.ActionResult
import data.DataRepository

/**
 * Signs the user out: the stored session is dropped, so the next start goes to login.
 */
class LogoutUseCase(private val dataRepository: DataRepository) {
    suspend fun execute(@Suppress("UNUSED_PARAMETER") params: Any?): ActionResult {
        dataRepository.clearSession()
        return ActionResult.RedirectResultSuccess
    }
}
