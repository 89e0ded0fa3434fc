package alravel

import app.result.ActionResult

/**
 * Stores the notes to the driver on the current booking; null clears them.
 */
interface UpdateNotesUseCase {
    suspend operator fun invoke(notes: String?): ActionResult
}
