/*
 * Constraint block for a row placed between two references, whose vertical anchors depend on the
 * MapMarkerModel: it sits below startRef or at the parent's top, and above endRef or at the
 * parent's bottom.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import mapmodels.MapMarkerModel
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class RowConstraints(
        val model: MapMarkerModel,
        val startRef: ConstrainedLayoutReference,
        val endRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            if (model.direction.matches())
                top.linkTo(startRef.bottom)
            else
                top.linkTo(parent.top)

            if (model.chip != null)
                bottom.linkTo(endRef.top)
            else
                bottom.linkTo(parent.bottom)

            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // wrapContent keeps the row at its own width, centred between the parent's start and
            // end links.
            width = Dimension.wrapContent
        }
    }
}
