/*
 * Clickable text whose enabled flag defaults to true and whose click handler is required.
 */
package app.ui.cell

data class ActionableTextModel(
    val text: String,
    val enabled: Boolean = true,
    val onClick: () -> Unit,
)
