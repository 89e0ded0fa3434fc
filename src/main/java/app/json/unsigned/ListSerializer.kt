package app.json.unsigned

/**
 * Writes a Sequence the same way a List is written.
 */
object ListSerializer : s7.r0_2<Sequence<*>>(Sequence::class.java) {

    override fun f(
        value: Sequence<*>,
        gen: t6.g_2,
        provider: b7.b0_2
    ) = provider.w(value.toList(), gen)
}
