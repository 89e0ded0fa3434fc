/*
 * Compose shape that outlines a rounded rectangle with a small diamond at the centre of its top or
 * bottom edge. createOutline builds the diamond path, then a rounded rectangle from the resolved
 * corner radii, and returns their union as a generic outline. copy passes the arrow size and side
 * on, so changing corners keeps the arrow.
 */
package app.shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation

import androidx.compose.ui.unit.LayoutDirection

class ArrowShape(
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize,
    private val arrowSize: Float,
    private val arrowOnTop: Boolean
) : CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {

    override fun copy(
        topStart: CornerSize,
        topEnd: CornerSize,
        bottomEnd: CornerSize,
        bottomStart: CornerSize
    ): CornerBasedShape {
        return ArrowShape(topStart, topEnd, bottomEnd, bottomStart, arrowSize, arrowOnTop)
    }

    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection
    ): Outline {
        // Diamond-shaped arrow, moved to the horizontal centre of the top or bottom edge
        val baseShape = Path().apply {
            // The diamond's corners sit at the edge midpoints of an arrowSize square, in the order
            // top, right, bottom, left.
            moveTo(x = arrowSize / 2, y = 0f)
            lineTo(x = arrowSize, y = arrowSize / 2)
            lineTo(x = arrowSize / 2, y = arrowSize)
            lineTo(x = 0f, y = arrowSize / 2)
            when {
                // Shifting by half the arrow size centres the diamond on the edge, so half of it
                // sticks out; with width 200 and arrowSize 20, it spans x 90 to 110 and y -10 to
                // 10.
                arrowOnTop -> translate(Offset(x = size.width / 2 - arrowSize / 2, y = 0f - arrowSize / 2))
                !arrowOnTop -> translate(Offset(x = size.width / 2 - arrowSize / 2, y = size.height - arrowSize / 2))
            }
        }

        // In right-to-left layouts the start corners go to the right side and the end corners to
        // the left.
        val roundRect = RoundRect(
            rect = size.toRect(),
            topLeft = CornerRadius(if (layoutDirection == LayoutDirection.Ltr) topStart else topEnd),
            topRight = CornerRadius(if (layoutDirection == LayoutDirection.Ltr) topEnd else topStart),
            bottomRight = CornerRadius(if (layoutDirection == LayoutDirection.Ltr) bottomEnd else bottomStart),
            bottomLeft = CornerRadius(if (layoutDirection == LayoutDirection.Ltr) bottomStart else bottomEnd)
        )

        val path = Path().apply {
            addRoundRect(roundRect)
        }

        return Outline.Generic(path = Path().apply {
            // The union keeps the diamond half lying outside the rectangle as a point, while the
            // inner half merges into the fill.
            op(baseShape, path, PathOperation.Union)
        })
    }
}
