package ui.layout

import runtime.Composer

interface SubcomposeScope : Density {
    /**
     * Returns the measurables for the content composed under slotId.
     */
    fun subcompose(slotId: Any?, content: (Composer, Int) -> Unit): List<Measurable>
}
