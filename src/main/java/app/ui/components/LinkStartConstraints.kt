/*
 * Constraint block that pins only the top edge to the parent's top.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope

object LinkStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
        }
    }
}
