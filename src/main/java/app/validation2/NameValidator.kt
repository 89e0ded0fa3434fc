/*
 * Validates an edited profile, with the raw user input defaulting to null.
 */
package app.validation2

import app.result.ActionResult
import user.UserProfile

interface NameValidator {
    suspend fun validateUser(editedUser: UserProfile, rawUserInput: String? = null): ActionResult
}
