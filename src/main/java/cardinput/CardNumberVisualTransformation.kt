package cardinput

import cardbrand.GetCreditCardBrandUseCase
import o1.a_2
import t1.f0_2
import t1.g0_2
import t1.o_2

class CardNumberVisualTransformation(private val cardBrandResolver: GetCreditCardBrandUseCase) :
    g0_2 {

    override fun a(text: a_2): f0_2 {
        val cardBrand = cardBrandResolver.getCreditCardBrand(text.c)
        // The length is the digit count capped at the brand's numberLength, but the characters are
        // taken from the raw text.
        val trimmed =
            text.c.filter { it.isDigit() }
                .let { text.c.substring(0, minOf(it.length, cardBrand.numberLength)) }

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

        return f0_2(a_2(masked.toString()), CardNumberOffsetMapping(masked.toString(), this))
    }

    private class CardNumberOffsetMapping(
        private val masked: String,
        private val transformation: CardNumberVisualTransformation
    ) :
        o_2 {
        override fun a(originalOffset: Int): Int {
            if (masked.length >= originalOffset && originalOffset >= 0) {
                // The brand is resolved again from the masked text, spaces included.
                val cardBrand = transformation.cardBrandResolver.getCreditCardBrand(masked)

                val spaces = cardBrand.spaces

                // With spaces [4, 8, 12], offset 6 maps to 7, and offset 4 stays 4.
                spaces.forEachIndexed { index, space ->
                    if (originalOffset <= space) return originalOffset + index
                }

                // Offsets past the last space position are shifted by the total space count or
                // capped near numberLength.
                return if (originalOffset <= cardBrand.numberLength) originalOffset - spaces.size else cardBrand.numberLength + spaces.size
            }

            // Out-of-range offsets clamp to the masked length.
            return masked.length
        }

        override fun b(transformedOffset: Int): Int {
            if (masked.length >= transformedOffset && transformedOffset >= 0) {
                val cardBrand = transformation.cardBrandResolver.getCreditCardBrand(masked)

                val spaces = cardBrand.spaces

                spaces.forEachIndexed { index, space ->
                    if (transformedOffset <= space) return transformedOffset + index
                }

                return if (transformedOffset <= cardBrand.numberLength) transformedOffset + spaces.size else cardBrand.numberLength + spaces.size
            }

            return masked.length
        }

    }
}
