package app.ui.components

/**
 * Creates an action that passes [value] to [onValueChange].
 */
fun stringInvokeAction(
    onValueChange: (String) -> Unit,
    value: String
): () -> Unit = {
    onValueChange(value)
}
