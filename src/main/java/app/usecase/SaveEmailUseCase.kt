package app.usecase

import app.result.ActionResult

/**
 * Saves the user's email to the profile on the backend.
 */
interface SaveEmailUseCase {
    suspend fun execute(email: String): ActionResult
}
