/*
 * Singleton supplier that returns one fixed version string, identical on every call.
 */
package app.config

object VersionProvider : () -> String {
    override fun invoke(): String = "3.0.0"
}
