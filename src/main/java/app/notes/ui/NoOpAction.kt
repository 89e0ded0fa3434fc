/*
 * Singleton no-argument action; calling it has no effect and returns Unit.
 */
package app.notes.ui

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
