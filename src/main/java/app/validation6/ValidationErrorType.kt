/*
 * Kinds of validation failure that an Error result can list.
 */
package app.validation6

enum class ValidationErrorType {
    LENGTH_VALIDATION_ERROR,
    OTHER_VALIDATION_ERROR,
    DATE_VALIDATION_ERROR,
    POSTAL_CODE_VALIDATION_ERROR,
    COUNTRY_VALIDATION_ERROR
}
