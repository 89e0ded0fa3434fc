/*
 * Pairs a schema URI with a key-value payload; the subclasses fix both.
 */
package tracking

open class SchemaEvent(
    val schema : String,
    val data : Map<String, Any?>?
)
