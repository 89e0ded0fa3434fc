/*
 * Wraps a dialog event as a function that runs its positive action, if one is set.
 */
package app.di2

 public class PositiveActionInvoker(val event: DialogEvent2) : (() -> Unit) {
    override operator fun invoke() {
        event.positiveAction?.invoke()
    }
}
