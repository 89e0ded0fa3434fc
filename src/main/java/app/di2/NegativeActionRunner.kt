/*
 * Runs a DialogEvent's optional negativeAction when invoked, and does nothing if absent.
 */
package app.di2

class NegativeActionRunner(
    val config: DialogEvent,
) : () -> Unit {
    override fun invoke() {
        config.negativeAction?.invoke()
    }
}
