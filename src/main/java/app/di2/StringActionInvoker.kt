/*
 * Wraps a dialog event as a function that passes the given string to its text input callback, if
 * one is set.
 */
package app.di2

public class StringActionInvoker(val event: DialogEvent2) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        event.textInputCallback?.invoke(it)
    }
}
