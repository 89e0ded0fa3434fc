/*
 * Checks email text against PatternsCompat.EMAIL_ADDRESS after trimming; isValid, the
 * StringValidator entry point, treats null as invalid and otherwise defers to validate.
 */
package app.validation

import androidx.core.util.PatternsCompat
import app.error.DomainError
import app.result.DataResult
import app.validation6.StringValidator

/**
 * Accepts an email address of the usual form (name@domain.tld), ignoring surrounding spaces.
 */
class EmailValidator : StringValidator {
    override fun isValid(value: String?): Boolean = value != null && validate(value) is DataResult.Success

    fun validate(email: String): DataResult<String> {
        val trimmed = email.trim()
        return if (PatternsCompat.EMAIL_ADDRESS.matcher(trimmed).matches()) {
            DataResult.Success(trimmed)
        } else {
            DataResult.Failure(DomainError("Invalid email"))
        }
    }
}
