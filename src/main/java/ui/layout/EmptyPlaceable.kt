package ui.layout

import app.util.AppUtils
import ui.graphics.GraphicsLayerScope
import ui.unit.IntOffset

/**
 * Has a measured size only; placing it draws nothing.
 */
class EmptyPlaceable(width: Int, height: Int) : Placeable() {
    init {
        setMeasuredSize(AppUtils.intSize(width, height))
    }

    override fun placeAt(
        position: IntOffset,
        zIndex: Float,
        layerBlock: (GraphicsLayerScope.() -> Unit)?
    ) {}

    /**
     * No alignment line is reported, so every query returns Int.MIN_VALUE.
     */
    override fun get(alignmentLine: AlignmentLine): Int = Int.MIN_VALUE
}
