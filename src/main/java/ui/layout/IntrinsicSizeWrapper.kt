/*
 * Adapts an IntrinsicMeasurable into a Measurable whose measure call reports an intrinsic size
 * instead of laying anything out. For Width, the width is the min or max intrinsic width at
 * constraints.maxHeight, and the height is maxHeight itself; for Height the roles swap. The result
 * is an EmptyPlaceable. The intrinsic queries and parentData pass straight through to the wrapped
 * measurable.
 */
package ui.layout

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class IntrinsicSizeWrapper(
    val measurable: IntrinsicMeasurable,
    val minMax: IntrinsicSize,
    val widthHeight: IntrinsicWidthHeight
) : Measurable {
    override fun measure(constraints: Constraints): Placeable {
        if (widthHeight == IntrinsicWidthHeight.Width) {
            val width = if (minMax == IntrinsicSize.Max) {
                measurable.maxIntrinsicWidth(constraints.maxHeight)
            } else {
                measurable.minIntrinsicWidth(constraints.maxHeight)
            }
            // For example, maxHeight 100 with a max intrinsic width of 40 yields a 40 by 100
            // placeable.
            return EmptyPlaceable(width, constraints.maxHeight)
        } else {
            val height = if (minMax == IntrinsicSize.Max) {
                measurable.maxIntrinsicHeight(constraints.maxWidth)
            } else {
                measurable.minIntrinsicHeight(constraints.maxWidth)
            }
            return EmptyPlaceable(constraints.maxWidth, height)
        }
    }

    override fun minIntrinsicWidth(height: Int): Int = measurable.minIntrinsicWidth(height)

    override fun maxIntrinsicWidth(height: Int): Int = measurable.maxIntrinsicWidth(height)

    override fun minIntrinsicHeight(width: Int): Int = measurable.minIntrinsicHeight(width)

    override fun maxIntrinsicHeight(width: Int): Int = measurable.maxIntrinsicHeight(width)

    override val parentData: Any?
        get() = measurable.parentData
}
