package app.notes.ui

/**
 * One shared no-op, passed where a callback is required but nothing should happen.
 */
object EmptyCallback : () -> Unit {
    override fun invoke() {
        // No action needed
    }
}
