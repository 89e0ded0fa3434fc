/*
 * Reads a JSON integer as a UByte, accepting only 0 to 255 and throwing InputCoercionException for
 * anything else.
 */
package app.json.unsigned

object UByteDeserializer : com.fasterxml.jackson.databind.deser.std.StdDeserializer<UByte>(UByte::class.java) {

    override fun deserialize(p: com.fasterxml.jackson.core.JsonParser, ctxt: com.fasterxml.jackson.databind.DeserializationContext): UByte {
        val intValue = p.shortValue

        // For example, 200 gives 200u, while 256 or -1 fall through to the elvis branch and throw.
        return (if (intValue >= 0 && intValue <= UByte.MAX_VALUE.toShort()) intValue.toUByte() else null)
            ?: throw com.fasterxml.jackson.core.exc.InputCoercionException(
                p,
                "Numeric value (${p.text}) out of range of " +
                    "UByte (${UByte.MIN_VALUE} - ${UByte.MAX_VALUE}).",
                com.fasterxml.jackson.core.JsonToken.VALUE_NUMBER_INT,
                UByte::class.java
            )
    }
}
