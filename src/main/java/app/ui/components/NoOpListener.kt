/*
 * Empty () -> Unit object for callers that must pass some listener.
 */
package app.ui.components

internal object NoOpListener : () -> Unit {
    override fun invoke() { }
}
