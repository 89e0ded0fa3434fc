/*
 * Singleton no-argument callback whose invoke does nothing.
 */
package app.ui.components

object EmptyAction2 : () -> Unit {
    override fun invoke() {}
}
