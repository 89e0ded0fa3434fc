package app.json.unsigned

/**
 * Reads the JSON as a List and exposes it as a Sequence over the list already read.
 */
object ListDeserializer : g7.b0_2<Sequence<*>>(Sequence::class.java) {

    override fun d(
        p: t6.j_2,
        ctxt: b7.g_2
    ): Sequence<*> {
        val type = ctxt.j().b(null, List::class.java, t7.n_2.y)

        // Throws, naming the requested type, when no deserializer exists for it.
        val deserializer = ctxt.E(type)
            ?: throw h7.b_2(
                ctxt.A1,
                "Could not find JsonDeserializer for type " + u7.h_2.t(type),
                type
            )

        return (deserializer.d(p, ctxt) as Iterable<*>).asSequence()
    }
}
