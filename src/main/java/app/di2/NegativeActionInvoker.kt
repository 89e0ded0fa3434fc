/*
 * Wraps a dialog event as a function that runs its negative action, if one is set.
 */
package app.di2

public class NegativeActionInvoker(val event: DialogEvent2) : (() -> Unit) {
    override operator fun invoke() {
        event.negativeAction?.invoke()
    }
}
