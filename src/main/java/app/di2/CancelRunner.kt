/*
 * Adapts a DialogEvent's onCancel into a plain function; does nothing when onCancel is null.
 */
package app.di2

class CancelRunner(
    val config: DialogEvent,
) : () -> Unit {
    override fun invoke() {
        config.onCancel?.invoke()
    }
}
