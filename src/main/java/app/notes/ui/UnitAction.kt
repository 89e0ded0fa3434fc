/*
 * Singleton () -> Unit whose invoke body is empty, so calls have no effect.
 */
package app.notes.ui

object UnitAction : () -> Unit {
    override fun invoke() {}
}
