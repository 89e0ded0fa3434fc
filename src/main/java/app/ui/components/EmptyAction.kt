/*
 * Stateless singleton click handler whose invoke does nothing when called.
 */
package app.ui.components

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
