/*
 * Wraps varargs into a list: toList(1, 2) gives [1, 2].
 */
package lists

object ListUtils {
    fun <T> toList(vararg items: T): List<T> = items.toList()
}
