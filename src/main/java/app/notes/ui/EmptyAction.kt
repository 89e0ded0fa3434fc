/*
 * Singleton no-argument action whose invoke does nothing and returns Unit.
 */
package app.notes.ui

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
