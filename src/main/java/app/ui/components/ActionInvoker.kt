/*
 * Wraps an onClick callback in a new lambda that calls it.
 */
package app.ui.components

fun actionInvoker(
    onClick: () -> Unit
): () -> Unit = { onClick() }
