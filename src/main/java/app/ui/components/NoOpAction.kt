/*
 * Singleton no-argument action whose invoke returns immediately with no effect.
 */
package app.ui.components

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
