/*
 * Jackson deserializer that reads JSON into a Kotlin Sequence by passing the work to the
 * deserializer for List and wrapping the result.
 */
package app.json.unsigned

object ListDeserializer : com.fasterxml.jackson.databind.deser.std.StdDeserializer<Sequence<*>>(Sequence::class.java) {

    override fun deserialize(
        p: com.fasterxml.jackson.core.JsonParser,
        ctxt: com.fasterxml.jackson.databind.DeserializationContext
    ): Sequence<*> {
        // The raw List type carries no element type, so elements come back as Jackson's untyped
        // values; the sequence wraps a fully read list and can be iterated more than once.
        val type = ctxt.typeFactory.constructType(List::class.java)

        val deserializer = ctxt.findRootValueDeserializer(type)
            ?: throw com.fasterxml.jackson.databind.exc.InvalidDefinitionException.from(
                ctxt.parser,
                "Could not find JsonDeserializer for type " + com.fasterxml.jackson.databind.util.ClassUtil.getTypeDescription(type),
                type
            )

        return (deserializer.deserialize(p, ctxt) as Iterable<*>).asSequence()
    }
}
