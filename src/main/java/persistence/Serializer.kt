package persistence

/**
 * Serialize instances of given objects to a String.
 */
interface Serializer<T> {
    /**
     * Produces one item as text; Deserializer<T> goes the other way.
     */
    fun serialize(value: T): String
}
