/*
 * A Placeable that holds only a measured size: placeAt does nothing, and every alignment line
 * returns Int.MIN_VALUE, the value Compose uses for an unspecified line.
 */
package ui.layout

import app.util.AppUtils
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class EmptyPlaceable(width: Int, height: Int) : Placeable() {
    init {
        measuredSize = AppUtils.intSize(width, height)
    }

    override fun placeAt(
        position: IntOffset,
        zIndex: Float,
        layerBlock: (GraphicsLayerScope.() -> Unit)?
    ) {}

    override fun get(alignmentLine: AlignmentLine): Int = Int.MIN_VALUE
}
