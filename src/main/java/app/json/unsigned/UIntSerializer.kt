package app.json.unsigned

/**
 * Writes as a Long so values above Int.MAX_VALUE, such as 4294967295, stay positive.
 */
object UIntSerializer : s7.r0_2<UInt>(UInt::class.java) {

    override fun f(value: UInt, gen: t6.g_2, provider: b7.b0_2) =
        gen.h0(value.toLong())
}
