/*
 * Icon given by a resource id, with an optional Dp size and click handler.
 */
package app.ui.cell

import androidx.compose.ui.unit.Dp

data class IconModel(
    val resourceId: Int,
    val size: Dp? = null,
    val onClick: (() -> Unit)? = null,
)
