package cardinput

import o1.a_2
import t1.f0_2
import t1.g0_2
import t1.o_2

class ExpiryDateVisualTransformation : g0_2 {

    override fun a(text: a_2): f0_2 {
        // Input past four characters is dropped, so "12345" is treated as "1234".
        val trimmed = if (text.c.length >= 4) text.c.substring(0..3) else text.c

        val masked = StringBuilder(trimmed)

        // Two characters pass unchanged. The slash appears only once a third character is typed.
        when (trimmed.length) {
            1 -> {
                masked.apply {
                    // A first character other than '0' or '1' gets a leading zero, so "5" shows as
                    // "05".
                    if (trimmed[0] != '0' && trimmed[0] != '1') {
                        insert(0, '0')
                    }
                }
            }

            3, 4 -> {
                masked.apply {
                    // "1225" shows as "12/25".
                    insert(2, '/')
                }
            }
        }

        return f0_2(a_2(masked.toString()), ExpiryDateOffsetMapping(masked.toString()))
    }

    /**
     * Offsets from 0 to masked.length shift by one once the mask holds three or more characters.
     * Other offsets clamp to masked.length.
     */
    private class ExpiryDateOffsetMapping(private val masked: String) : o_2 {
        override fun a(originalOffset: Int): Int {
            return if (masked.length >= originalOffset && originalOffset >= 0) {
                if (masked.length >= 3) originalOffset - 1 else originalOffset
            } else {
                masked.length
            }
        }

        override fun b(transformedOffset: Int): Int {
            return if (masked.length >= transformedOffset && transformedOffset >= 0) {
                if (masked.length >= 3) transformedOffset + 1 else transformedOffset
            } else {
                masked.length
            }
        }
    }

}
