package app.ui.components

/**
 * Creates a lambda that forwards each value to [onValueChange], if one is set.
 */
fun stringChangeLambda(
    onValueChange: ((String) -> Unit)?,
): (String) -> Unit = { value ->
    onValueChange?.invoke(value)
}
