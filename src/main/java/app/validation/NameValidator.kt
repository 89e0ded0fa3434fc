/*
 * Declares a check that accepts or rejects a given-name and family-name pair.
 */
package app.validation

interface NameValidator {
    fun isValid(givenName: String, familyName:String): Boolean
}
