/*
 * Outcome of a validation: Valid, or Error carrying a list of error kinds that may be null.
 */
package app.validation6

sealed class ValidationResult {
    object Valid : ValidationResult()
    data class Error(val errors: List<ValidationErrorType>? = null) : ValidationResult()
}
