/*
 * Exposes a DialogEvent's onDismiss as a plain function, skipping it when null.
 */
package app.di2

class DismissRunner(
    val config: DialogEvent,
) : () -> Unit {
    override fun invoke() {
        config.onDismiss?.invoke()
    }
}
