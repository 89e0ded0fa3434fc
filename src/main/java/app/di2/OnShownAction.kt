/*
 * Callable that runs the event's onShownCallback when invoked, doing nothing if it is null.
 */
package app.di2

class OnShownAction(private val model: DialogEvent2) : (() -> Unit) {
    override fun invoke() {
        model.onShownCallback?.let { it() }
    }
}
