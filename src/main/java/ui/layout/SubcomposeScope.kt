/*
 * A Density scope whose subcompose composes content under slotId and returns its measurables.
 */
package ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Density

interface SubcomposeScope : Density {
    fun subcompose(slotId: Any?, content: (Composer, Int) -> Unit): List<Measurable>
}
