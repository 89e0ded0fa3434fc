/*
 * Declares one operation that maps an item to another item of the same type.
 */
package transform

interface Transformer<T> {
    fun transform(item: T): T
}
