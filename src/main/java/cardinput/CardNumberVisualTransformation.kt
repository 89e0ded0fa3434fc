package cardinput

import cardbrand.GetCreditCardBrandUseCase
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class CardNumberVisualTransformation(private val cardBrandResolver: GetCreditCardBrandUseCase) :
    VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val cardBrand = cardBrandResolver.getCreditCardBrand(text.text)
        // The length is the digit count capped at the brand's numberLength, and the characters are
        // taken from the digits only.
        val trimmed =
            text.text.filter { it.isDigit() }
                .let { it.substring(0, minOf(it.length, cardBrand.numberLength)) }

        val masked = StringBuilder()

        trimmed.let { card ->
            masked.append(card)

            // Space positions are indexes into the unspaced number and are assumed to be
            // ascending.
            val spacePositionsList = cardBrand.spaces.toMutableList()

            // Adding spaces must be done backwards to make sure the index numbers are not changing while we add spaces
            spacePositionsList.let {
                if (it.size > 1) it.reverse()
            }

            // A space is inserted only after a later character exists, so no trailing space
            // appears. With spaces [4, 8, 12], "1234567890" becomes "1234 5678 90".
            spacePositionsList.forEach { space ->
                if (card.length > space) masked.insert(space, ' ')
            }
        }

        return TransformedText(AnnotatedString(masked.toString()), CardNumberOffsetMapping(masked.toString(), this))
    }

    private class CardNumberOffsetMapping(
        private val masked: String,
        private val transformation: CardNumberVisualTransformation
    ) :
        OffsetMapping {
        override fun originalToTransformed(originalOffset: Int): Int {
            if (masked.length >= originalOffset && originalOffset >= 0) {
                // The brand is resolved again from the masked text, spaces included.
                val cardBrand = transformation.cardBrandResolver.getCreditCardBrand(masked)

                val spaces = cardBrand.spaces

                // With spaces [4, 8, 12], offset 6 maps to 7, and offset 4 stays 4.
                spaces.forEachIndexed { index, space ->
                    if (originalOffset <= space) return originalOffset + index
                }

                // Offsets past the last space position are shifted by the total space count or
                // capped at numberLength.
                return if (originalOffset <= cardBrand.numberLength) originalOffset + spaces.size else cardBrand.numberLength + spaces.size
            }

            // Out-of-range offsets clamp to the masked length.
            return masked.length
        }

        override fun transformedToOriginal(transformedOffset: Int): Int {
            if (masked.length >= transformedOffset && transformedOffset >= 0) {
                val cardBrand = transformation.cardBrandResolver.getCreditCardBrand(masked)

                val spaces = cardBrand.spaces

                // In the masked text the space before group index + 1 stands at space + index.
                spaces.forEachIndexed { index, space ->
                    if (transformedOffset <= space + index) return transformedOffset - index
                }

                return if (transformedOffset <= cardBrand.numberLength + spaces.size) transformedOffset - spaces.size else cardBrand.numberLength
            }

            return masked.length
        }

    }
}
