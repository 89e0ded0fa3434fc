/*
 * Single-method predicate on nullable strings, implemented by the locale and non-blank validators.
 */
package app.validation6

interface StringValidator {
    fun isValid(value: String?): Boolean
}
