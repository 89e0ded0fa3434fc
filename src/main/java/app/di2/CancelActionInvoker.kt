/*
 * Wraps a dialog event as a function that runs its cancel callback, if one is set.
 */
package app.di2

public class CancelActionInvoker(val event: DialogEvent2) : (() -> Unit) {
    override operator fun invoke() {
        event.onCancel?.invoke()
    }
}
