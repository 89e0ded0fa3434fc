/*
 * Accepts a non-empty string only when its BCP 47 tag parses to a locale available in the JVM.
 */
package app.validation6

import java.util.Locale

class LocaleTagValidator : StringValidator {
    override fun isValid(value: String?): Boolean {
        return !value.isNullOrEmpty() && Locale.getAvailableLocales().contains(Locale.forLanguageTag(value))
    }
}
