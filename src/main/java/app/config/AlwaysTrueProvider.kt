/*
 * Singleton Boolean supplier that returns true on every call, with no conditions checked.
 */
package app.config

object AlwaysTrueProvider : () -> Boolean {
    override fun invoke(): Boolean = true
}
