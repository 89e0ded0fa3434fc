/*
 * Checks NameValidatorImpl over a NonBlankValidator: names padded with spaces pass, while an empty
 * or whitespace-only first or last name fails.
 */
package app.validation

import app.validation6.NonBlankValidator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NameValidatorImplTest {
    private val validator = NameValidatorImpl(NonBlankValidator())

    @Test
    fun bothNamesMustHoldText() {
        assertTrue(validator.isValid(" Ada ", "Lovelace"))
        assertFalse(validator.isValid("Ada", "   "))
        assertFalse(validator.isValid("", "Lovelace"))
    }
}
