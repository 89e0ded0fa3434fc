/*
 * Accepts text of 3 to 140 characters inclusive; null, shorter or longer text is rejected.
 */
package app.validation4

import app.validation6.StringValidator

public class TextLengthValidator : StringValidator {
    override fun isValid(text: String?): Boolean {
        return when (text?.length) {
            in 3..140 -> true
            else -> false
        }
    }
}
