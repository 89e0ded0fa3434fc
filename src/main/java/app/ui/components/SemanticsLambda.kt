/*
 * Adapts a semantics block to Function1: each call forwards the receiver and the stored
 * semanticsData to d2.x_2.a.
 */
package app.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsLambda(val semanticsData: d2.u_2) : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        d2.x_2.a(semanticsScope, semanticsData)
    }
}
