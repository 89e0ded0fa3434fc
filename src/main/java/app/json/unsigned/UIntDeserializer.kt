/*
 * Reads a JSON integer as a UInt through a Long so the full range from 0 to 4294967295 fits,
 * throwing InputCoercionException for anything outside it.
 */
package app.json.unsigned

object UIntDeserializer : com.fasterxml.jackson.databind.deser.std.StdDeserializer<UInt>(UInt::class.java) {

    override fun deserialize(p: com.fasterxml.jackson.core.JsonParser, ctxt: com.fasterxml.jackson.databind.DeserializationContext): UInt {
        val longValue = p.longValue

        // For example, 4294967295 gives UInt.MAX_VALUE, while 4294967296 and -1 both throw.
        return (if (longValue >= 0 && longValue <= UInt.MAX_VALUE.toLong()) longValue.toUInt() else null)
            ?: throw com.fasterxml.jackson.core.exc.InputCoercionException(
                p,
                "Numeric value (${p.text}) out of range of " +
                    "UInt (${UInt.MIN_VALUE} - ${UInt.MAX_VALUE}).",
                com.fasterxml.jackson.core.JsonToken.VALUE_NUMBER_INT,
                UInt::class.java
            )
    }
}
