/*
 * Wraps one renderAddressRow call as a two-argument function, passing the composer through and
 * setting the lowest bit of the stored changed flags.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import mapmodels.MarkerType

class AddCardScreenContent(
    private val modifier: Modifier,
    private val address: String,
    private val markerType: MarkerType,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        renderAddressRow(modifier, address, markerType, p1, changed or 1)
    }
}
