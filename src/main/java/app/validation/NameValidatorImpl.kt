/*
 * Accepts a name pair only if the injected StringValidator accepts both parts, checking the given
 * name first.
 */
package app.validation

import app.validation6.StringValidator

class NameValidatorImpl(val checker: StringValidator) :NameValidator {
    override fun isValid(givenName: String, familyName: String) =
        checker.isValid(givenName)&&checker.isValid(familyName)

}
