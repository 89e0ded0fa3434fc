/*
 * A no-op callback, passed as the time field's action in ComposableCache.
 */
package app.notes.ui

object EmptyLambda : Function0<Unit> {
    override fun invoke() {}
}
