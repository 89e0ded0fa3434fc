/*
 * Writes a Sequence as a JSON array by collecting it into a List for the default serializer; this
 * consumes the sequence, so a one-shot sequence cannot be written twice.
 */
package app.json.unsigned

object ListSerializer : com.fasterxml.jackson.databind.ser.std.StdSerializer<Sequence<*>>(Sequence::class.java) {

    override fun serialize(
        value: Sequence<*>,
        gen: com.fasterxml.jackson.core.JsonGenerator,
        provider: com.fasterxml.jackson.databind.SerializerProvider
    ) = provider.defaultSerializeValue(value.toList(), gen)
}
