/*
 * Wraps a dialog event as a function that runs its shown callback, if one is set.
 */
package app.di2

public class ShownActionInvoker(val event: DialogEvent2) : (() -> Unit) {
    override operator fun invoke() {
        event.onShownCallback?.invoke()
    }
}
