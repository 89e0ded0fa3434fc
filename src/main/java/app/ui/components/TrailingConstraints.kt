/*
 * Pins the bottom edge to the parent's bottom and links both sides, centring it horizontally.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope

object TrailingConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
