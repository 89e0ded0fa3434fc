/*
 * Installs a slot's content into its composition when invoked as a no-argument function. It reuses
 * the slot's composition, or creates one with a UiApplier on the container under the host's parent
 * reference if there is none or it was disposed. It then wraps the content in ContentWrapper, sets
 * it, and stores the composition on the slot.
 */
package ui.layout

import app.util.AppUtils
import runtime.Compositions
import ui.node.LayoutNode
import ui.node.UiApplier

class CompositionSetup(
    val host: SubcomposeLayoutState,
    val holder: SubcomposeLayoutState.Slot,
    val container: LayoutNode
) : Function0<Unit> {

    override fun invoke() {
        val parentNode = host.root()

        // the root ignores remeasure requests while the slot's content is set
        parentNode.ignoreRemeasureRequests = true

        val content = holder.content
        var existing = holder.composition
        // Throws IllegalStateException when the host has no parent composition reference.
        val parent = host.parentReference ?: error("parent composition reference not set")

        val wrapped = AppUtils.composableLambda(-985540201, true, ContentWrapper(content))

        if (existing == null || existing.isDisposed) {
            existing = Compositions.create(UiApplier(container), parent)
        }
        existing.setContent(wrapped)
        holder.composition = existing

        parentNode.ignoreRemeasureRequests = false
    }
}
