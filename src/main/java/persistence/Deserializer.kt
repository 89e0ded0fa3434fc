package persistence

/**
 * Deserialize instances of queued objects back to another format or back to instances of T
 */
interface Deserializer<T> {
    /**
     * Turns one stored string back into a T.
     */
    fun deserialize(input: String): T
}
