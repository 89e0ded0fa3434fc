package app.json.unsigned

/**
 * Writes as a signed Short so 255 comes out as 255, not -1.
 */
object UByteSerializer : s7.r0_2<UByte>(UByte::class.java) {

    override fun f(value: UByte, gen: t6.g_2, provider: b7.b0_2) =
        gen.l0(
            value.toShort()
        )
}
