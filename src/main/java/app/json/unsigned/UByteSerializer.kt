/*
 * Writes a UByte as a plain JSON number, widening it to Short so that 255u is written as 255
 * rather than as a negative byte.
 */
package app.json.unsigned

object UByteSerializer : com.fasterxml.jackson.databind.ser.std.StdSerializer<UByte>(UByte::class.java) {

    override fun serialize(value: UByte, gen: com.fasterxml.jackson.core.JsonGenerator, provider: com.fasterxml.jackson.databind.SerializerProvider) =
        gen.writeNumber(
            value.toShort()
        )
}
