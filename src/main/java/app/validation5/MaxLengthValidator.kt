/*
 * Accepts a string only if it is non-null and at most 30 characters long.
 */
package app.validation5

import app.validation6.StringValidator

internal class MaxLengthValidator : StringValidator {
    override fun isValid(value: String?): Boolean {
        // Null returns false. An empty string has length 0 and passes, while 31 characters fails.
        val length = value?.length ?: return false
        return length in 0..30
    }
}
