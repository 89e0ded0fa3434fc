/*
 * Writes a UInt as a JSON number through Long, so 3000000000u stays positive instead of wrapping
 * to a negative Int.
 */
package app.json.unsigned

object UIntSerializer : com.fasterxml.jackson.databind.ser.std.StdSerializer<UInt>(UInt::class.java) {

    override fun serialize(value: UInt, gen: com.fasterxml.jackson.core.JsonGenerator, provider: com.fasterxml.jackson.databind.SerializerProvider) =
        gen.writeNumber(value.toLong())
}
