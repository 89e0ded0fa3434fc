/*
 * Holds a chip's icon, description, click action and mutable visibility flag.
 */
package ui.models

data class ChipModel(
    val iconResourceId: Int,
    val contentDescription: String,
    val onClick: () -> Unit,
    var isVisible: Boolean
)
