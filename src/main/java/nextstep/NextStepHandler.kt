package nextstep

import app.result.ActionResult
import user.UserProfile

/**
 * Takes the names step further once they are valid: saves them to the profile.
 */
interface NextStepHandler {
    suspend fun execute(editedUser: UserProfile, rawUserInput: String?): ActionResult
}
