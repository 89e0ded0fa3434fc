/*
 * Wraps a DialogEvent's onShownCallback as a function, and invoking it is a no-op when null.
 */
package app.di2

class ShownCallbackRunner(
    val config: DialogEvent,
) : () -> Unit {
    override fun invoke() {
        config.onShownCallback?.invoke()
    }
}
