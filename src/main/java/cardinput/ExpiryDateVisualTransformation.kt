/*
 * Formats up to four typed expiry characters for display and ignores anything after the fourth. A
 * lone first character other than 0 or 1 gets a leading zero. Once there are three or four
 * characters, a slash goes after the first two. The offset mapping is built from the shown text so
 * the cursor stays aligned.
 */
package cardinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class ExpiryDateVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        // Examples: "1225" shows as "12/25", "5" shows as "05", and "12" stays "12" until a third
        // character arrives.
        val trimmed = if (text.text.length >= 4) text.text.substring(0..3) else text.text

        val masked = StringBuilder(trimmed)

        when (trimmed.length) {
            1 -> {
                masked.apply {
                    if (trimmed[0] != '0' && trimmed[0] != '1') {
                        insert(0, '0')
                    }
                }
            }

            3, 4 -> {
                masked.apply {
                    insert(2, '/')
                }
            }
        }

        // Passing the original length lets the mapping detect the prefixed zero, since the shown
        // text is then one character longer.
        return TransformedText(AnnotatedString(masked.toString()), ExpiryDateOffsetMapping(masked.toString(), text.text.length))
    }

    /**
     * With the slash (three or more characters) offsets past the month shift by one; with a
     * leading zero added, every offset shifts by one. Results stay within the text they point into.
     */
    private class ExpiryDateOffsetMapping(private val masked: String, private val originalLength: Int) : OffsetMapping {
        override fun originalToTransformed(originalOffset: Int): Int {
            return if (masked.length >= 3) {
                if (originalOffset > 2) originalOffset + 1 else originalOffset
            } else {
                originalOffset + masked.length - originalLength
            }.coerceIn(0, masked.length)
        }

        override fun transformedToOriginal(transformedOffset: Int): Int {
            return if (masked.length >= 3) {
                if (transformedOffset > 2) transformedOffset - 1 else transformedOffset
            } else {
                transformedOffset - (masked.length - originalLength)
            }.coerceIn(0, originalLength)
        }
    }

}
