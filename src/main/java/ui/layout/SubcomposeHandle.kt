/*
 * Releases a precomposed slot by key. If the slot is still in the map, it is moved into the
 * reusable range of the root's children while fewer than reusableLimit nodes are held there;
 * otherwise it is disposed and removed. Either way precomposedCount drops by one. A key that is
 * unknown or already released does nothing.
 */
package ui.layout

class SubcomposeHandle(
    val state: SubcomposeLayoutState,
    val key: Any?
) :
    SubcomposeLayoutState.Handle {
    override fun dispose() {
        val slot = state.precomposedSlots.remove(key)
        if (slot != null) {
            val index = state.root().children().indexOf(slot)
            // Throws IllegalStateException if the slot is not a child of the root.
            check(index != -1)
            if (state.reusedCount < state.reusableLimit) {
                // keep the node for reuse by moving it to the start of the reusable nodes
                val newIndex = state.root().children().size - state.precomposedCount - state.reusedCount
                // For example, 10 children with 2 precomposed and 3 reused give a target index of
                // 5.
                state.move(index, newIndex, 1)
                ++state.reusedCount
            } else {
                val root = state.root()
                root.ignoreRemeasureRequests = true
                state.disposeNode(slot)
                state.root().removeAt(index, 1)
                root.ignoreRemeasureRequests = false
            }
            check(state.precomposedCount > 0)
            --state.precomposedCount
        }
    }
}
