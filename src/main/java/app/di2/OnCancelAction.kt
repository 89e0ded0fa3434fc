/*
 * Callable that runs the event's cancelAction when invoked, doing nothing if it is null.
 */
package app.di2

class OnCancelAction(private val model: DialogEvent2) : (() -> Unit) {
    override fun invoke() {
        model.cancelAction?.let { it() }
    }
}
