/*
 * Accepts only strings of 1 to 6 characters; null fails.
 */
package app.validation3

import app.validation6.StringValidator

class ShortTextValidator : StringValidator {
    override fun isValid(charSequence: String?) = charSequence?.length in 1..6
}
