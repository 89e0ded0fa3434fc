/*
 * Wraps a dialog event as a function that runs its dismiss callback, if one is set.
 */
package app.di2

public class DismissActionInvoker(val event: DialogEvent2) : (() -> Unit) {
    override operator fun invoke() {
        event.onDismiss?.invoke()
    }
}
