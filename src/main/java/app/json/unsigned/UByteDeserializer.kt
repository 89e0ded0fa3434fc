package app.json.unsigned

/**
 * Accepts only 0 to 255; anything else throws.
 */
object UByteDeserializer : g7.b0_2<UByte>(UByte::class.java) {

    override fun d(p: t6.j_2, ctxt: b7.g_2): UByte {
        val intValue = p.k0()

        // Out-of-range input such as -1 or 256 throws, with the raw text in the message.
        return (if (intValue >= 0 && intValue <= UByte.MAX_VALUE.toShort()) intValue.toUByte() else null)
            ?: throw v6.a_2(
                p,
                "Numeric value (${p.l0()}) out of range of " +
                    "UByte (${UByte.MIN_VALUE} - ${UByte.MAX_VALUE}).",
                t6.m_2.VALUE_NUMBER_INT,
                UByte::class.java
            )
    }
}
