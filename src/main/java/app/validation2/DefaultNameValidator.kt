/*
 * Checks the edited profile's first and last names with the format validator. Only when they pass
 * does the next step handler get the profile and raw input, and its result is returned unchanged;
 * otherwise a Failure is returned.
 */
package app.validation2

import app.error.DomainError
import nextstep.NextStepHandler
import app.result.ActionResult
import user.UserProfile
import app.validation.NameValidator as NameFormatValidator

class DefaultNameValidator(
    val nameValidator: NameFormatValidator,
    val nextStep: NextStepHandler
) : NameValidator {

    override suspend fun validateUser(editedUser: UserProfile, rawUserInput: String?): ActionResult {
        return when (nameValidator.isValid(editedUser.firstName, editedUser.lastName)) {
            true -> nextStep.execute(editedUser, rawUserInput)
            false -> ActionResult.Failure(DomainError("Error validating user first name and last name"))
        }
    }
}
