package profilestore

import app.result.DataResult
import app.validation.EmailValidator

/** Checks profile input before it is sent; an e-mail address comes back trimmed. */
class ProfileRepository(private val emailValidator: EmailValidator) {
    fun validateEmail(email: String): DataResult<String> = emailValidator.validate(email)
}
