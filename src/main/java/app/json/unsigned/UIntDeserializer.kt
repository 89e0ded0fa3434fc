package app.json.unsigned

/**
 * Accepts only 0 to 4294967295; anything else throws.
 */
object UIntDeserializer : g7.b0_2<UInt>(UInt::class.java) {

    override fun d(p: t6.j_2, ctxt: b7.g_2): UInt {
        val longValue = p.d0()

        // The range check is on the Long, so 4294967296 or -1 throws instead of wrapping.
        return (if (longValue >= 0 && longValue <= UInt.MAX_VALUE.toLong()) longValue.toUInt() else null)
            ?: throw v6.a_2(
                p,
                "Numeric value (${p.l0()}) out of range of " +
                    "UInt (${UInt.MIN_VALUE} - ${UInt.MAX_VALUE}).",
                t6.m_2.VALUE_NUMBER_INT,
                UInt::class.java
            )
    }
}
