/*
 * Accepts a string only when it is non-null and holds at least one non-whitespace character.
 */
package app.validation6

class NonBlankValidator : StringValidator {
    override fun isValid(value: String?): Boolean {
        return !value?.trim().isNullOrBlank()
    }
}
