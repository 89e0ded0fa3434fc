/*
 * Callable that runs the event's dismissAction when invoked, doing nothing if it is null.
 */
package app.di2

class OnDismissAction(private val model: DialogEvent2) : (() -> Unit) {
    override fun invoke() {
        model.dismissAction?.let { it() }
    }
}
