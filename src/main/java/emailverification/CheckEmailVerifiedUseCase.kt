package emailverification

import email.EmailValidator

/** Whether the user's e-mail address is verified; the check the profile screen also makes. */
class CheckEmailVerifiedUseCase(private val emailValidator: EmailValidator) {
    suspend fun execute() = emailValidator.validate()
}
