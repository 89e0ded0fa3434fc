package view

import android.view.View
import android.view.ViewGroup

/**
 * An iterator for all the children of a ViewGroup.
 */
class ChildViewIterator(val group: ViewGroup) : MutableIterator<View> {
    var index = 0

    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    override fun next(): View {
        return group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        // Removes the child last returned by next and steps index back, so the following child,
        // now shifted down, is not skipped.
        group.removeViewAt(--index)
    }

}
